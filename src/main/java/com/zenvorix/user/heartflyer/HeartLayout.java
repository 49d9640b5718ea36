/*
 * Provides a RelativeLayout that floats heart views over itself. Each constructor calls init,
 * which builds an AbstractPathAnimator.Config from XML attributes with app resources as fallbacks
 * and wraps it in a PathAnimator. addHeart then creates a HeartView, styles it and passes it with
 * this layout to that animator. clearAnimation and setAnimator remove the current hearts, so a new
 * animator starts on an empty layout.
 */
package com.zenvorix.user.heartflyer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvorix.user.R;

public class HeartLayout extends RelativeLayout {

    /**
     * Set once in init and replaceable through setAnimator; every addHeart call goes through it.
     */
    private AbstractPathAnimator mAnimator;

    public HeartLayout(Context context) {
        super(context);
        // With null attrs, every value read in init comes from the fallback resources.
        init(null, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // defStyle is the default style attribute and no default style resource is given, so
        // values come from the XML attributes, the theme style or the fallbacks below.
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.HeartLayout, defStyle, 0);

        AbstractPathAnimator.Config config = new AbstractPathAnimator.Config();

        final Resources resources = typedArray.getResources();

        // Indices below refer to attributes of R.styleable.HeartLayout
        config.initX = (int) typedArray.getDimension(6,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_init_x));

        config.initY = (int) typedArray.getDimension(7,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_init_y));

        config.xRand = (int) typedArray.getDimension(9,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));

        // getDimension returns a float in pixels that the cast truncates, so 12.7 px becomes 12.
        config.animLength = (int) typedArray.getDimension(0,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_length));

        config.animLengthRand = (int) typedArray.getDimension(1,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));

        // bezierFactor and animDuration are read as plain integers, not dimensions, so they are
        // not scaled for screen density.
        config.bezierFactor = typedArray.getInteger(3,
                resources.getInteger(R.integer.heart_anim_bezier_factor));

        config.xPointFactor = (int) typedArray.getDimension(8,
                resources.getDimensionPixelOffset(R.dimen.heart_anim_x_point_factor));

        config.heartWidth = (int) typedArray.getDimension(5,
                resources.getDimensionPixelOffset(R.dimen.heart_size_width));

        config.heartHeight = (int) typedArray.getDimension(4,
                resources.getDimensionPixelOffset(R.dimen.heart_size_height));

        config.animDuration = typedArray.getInteger(2,
                resources.getInteger(R.integer.anim_duration));

        mAnimator = new PathAnimator(config);
        // Recycling hands the array back for reuse, so it must come after the last read.
        typedArray.recycle();
    }

    public void addHeart(int color) {
        // Each call adds one new HeartView; the two overloads differ only in how the view is
        // styled before the animator gets it.
        final HeartView heartView = new HeartView(getContext());
        heartView.setColor(color);
        mAnimator.start(heartView, this);
    }

    public void addHeart(int color, int drawable, int endDrawable) {
        final HeartView heartView = new HeartView(getContext());
        heartView.setColorAndDrawables(color, drawable, endDrawable);
        mAnimator.start(heartView, this);
    }

    @Override
    public void clearAnimation() {
        // The count is taken once and nothing is removed inside the loop, so every index stays
        // valid; children are removed only afterwards.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    public AbstractPathAnimator getAnimator() {
        return mAnimator;
    }

    public void setAnimator(AbstractPathAnimator animator) {
        // Removes every child first, so hearts started by the old animator do not stay on screen
        // once the new one takes over.
        this.clearAnimation();
        this.mAnimator = animator;
    }
}
