// Stand-in for ChipCloud (com.adroitandroid:chipcloud, not served): one clickable label per chip. A tap selects a chip (in SINGLE mode the
// previous one is deselected without a callback) or deselects a selected one, and tells the
// ChipListener.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class ChipCloud extends FlowLayout {
    public enum Mode {
        SINGLE, MULTI
    }

    private Configure config;

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setUp(Configure config) {
        this.config = config;
        removeAllViews();
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; config.labels != null && i < config.labels.length; i++) {
            final int index = i;
            TextView chip = new TextView(getContext());
            chip.setText(config.labels[i]);
            chip.setAllCaps(config.allCaps);
            if (config.textSize > 0) {
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize);
            }
            chip.setPadding(margin * 3, margin * 2, margin * 3, margin * 2);
            chip.setOnClickListener(v -> onChipClicked(index));
            paint(chip, false);
            addView(chip);
        }
    }

    private void onChipClicked(int index) {
        TextView chip = (TextView) getChildAt(index);
        if (chip.isSelected()) {
            paint(chip, false);
            if (config.chipListener != null) {
                config.chipListener.chipDeselected(index);
            }
            return;
        }
        if (config.mode == Mode.SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                paint((TextView) getChildAt(i), false);
            }
        }
        paint(chip, true);
        if (config.chipListener != null) {
            config.chipListener.chipSelected(index);
        }
    }

    private void paint(TextView chip, boolean selected) {
        chip.setSelected(selected);
        chip.setBackgroundColor(selected ? config.selectedColor : config.deselectedColor);
        chip.setTextColor(selected ? config.selectedFontColor : config.deselectedFontColor);
    }

    public static class Configure {
        private ChipCloud chipCloud;
        private int selectedColor;
        private int selectedFontColor;
        private int deselectedColor;
        private int deselectedFontColor;
        private String[] labels;
        private int textSize;
        private Mode mode = Mode.SINGLE;
        private boolean allCaps;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure selectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Configure selectedFontColor(int color) {
            selectedFontColor = color;
            return this;
        }

        public Configure deselectedColor(int color) {
            deselectedColor = color;
            return this;
        }

        public Configure deselectedFontColor(int color) {
            deselectedFontColor = color;
            return this;
        }

        /**
         * The transition lengths are ignored here and colors switch at once, whereas the library
         * animates the color change over these milliseconds.
         */
        public Configure selectTransitionMS(int ms) {
            return this;
        }

        public Configure deselectTransitionMS(int ms) {
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure textSize(int px) {
            textSize = px;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        /**
         * The gravity is ignored here, and FlowLayout always packs each row from the left.
         */
        public Configure gravity(FlowLayout.Gravity gravity) {
            return this;
        }

        public Configure chipListener(ChipListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        public void build() {
            chipCloud.setUp(this);
        }
    }
}
