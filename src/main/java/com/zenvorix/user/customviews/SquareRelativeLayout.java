/*
 * Hands the width spec to the parent class for both dimensions, so the layout and its children are
 * measured as if the height had the same constraint as the width.
 */
package com.zenvorix.user.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height always equals its measured width.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is discarded; an exact width of 320 px passed as both specs yields a 320
        // by 320 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
