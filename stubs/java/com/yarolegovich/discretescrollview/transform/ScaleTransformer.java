// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): items shrink towards minScale as they move off centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        // Full size is fixed at 1 here, whereas the library's builder also sets a maximum scale
        // and a pivot.
        float scale = minScale + (1f - minScale) * (1f - Math.min(1f, Math.abs(position)));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
