/*
 * Animation interpolator that produces a damped oscillation, overshooting and then settling at 1.
 */
package com.zenvorix.user.utils;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Computes 1 - e^(-t/a)·cos(f·t); with a=1 and f=10, t=0 gives 0 and t=1 gives about 1.31.
        return (float) (-1 * Math.pow(Math.E, -time/ mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
