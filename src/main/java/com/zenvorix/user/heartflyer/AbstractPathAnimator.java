package com.zenvorix.user.heartflyer;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Moves a heart view up its parent along a random curve; the sizes and timings come from Config.
 */
public abstract class AbstractPathAnimator {

    private final Random random = new Random();
    protected final Config mConfig;

    public AbstractPathAnimator(Config config) {
        mConfig = config;
    }

    /**
     * A cubic curve from (initX, bottom - initY) up by animLength plus up to animLengthRand, its
     * control points pushed sideways by up to xRand and xPointFactor.
     */
    protected Path createPath(View parent) {
        int startY = parent.getHeight() - mConfig.initY;
        int length = mConfig.animLength + random.nextInt(Math.max(1, mConfig.animLengthRand));
        int factor = Math.max(1, mConfig.bezierFactor);
        int x1 = mConfig.initX + random.nextInt(Math.max(1, mConfig.xRand)) - mConfig.xRand / 2;
        int x2 = mConfig.initX + random.nextInt(Math.max(1, mConfig.xPointFactor)) - mConfig.xPointFactor / 2;
        Path path = new Path();
        path.moveTo(mConfig.initX, startY);
        path.cubicTo(x1, startY - length / factor, x2, startY - length + length / factor, x1, startY - length);
        return path;
    }

    public abstract void start(View child, ViewGroup parent);

    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int animLength;
        public int animLengthRand;
        public int bezierFactor;
        public int xPointFactor;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;
    }
}
