package com.zenvorix.user.heartflyer;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Adds the heart to the parent, flies it along createPath while it fades out, then removes it.
 */
public class PathAnimator extends AbstractPathAnimator {

    public PathAnimator(Config config) {
        super(config);
    }

    @Override
    public void start(final View child, final ViewGroup parent) {
        parent.addView(child, new ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight));
        final PathMeasure pathMeasure = new PathMeasure(createPath(parent), false);
        final float[] pos = new float[2];
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation transformation) {
                pathMeasure.getPosTan(pathMeasure.getLength() * t, pos, null);
                // The heart grows to full size over the first tenth of the flight.
                float scale = Math.min(1f, 0.3f + t * 7f);
                transformation.getMatrix().setScale(scale, scale, mConfig.heartWidth / 2f, mConfig.heartHeight / 2f);
                transformation.getMatrix().postTranslate(pos[0] - mConfig.heartWidth / 2f, pos[1] - mConfig.heartHeight / 2f);
                transformation.setAlpha(1f - t);
            }
        };
        animation.setDuration(mConfig.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing a view inside its own end callback is not safe, so it is posted.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(child);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        child.startAnimation(animation);
    }
}
