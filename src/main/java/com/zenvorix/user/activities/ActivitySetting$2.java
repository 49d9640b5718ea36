package com.zenvorix.user.activities;

/**
 * Hides the settings progress bar (8 is View.GONE). The activity field must be set before run() is
 * called.
 */
public class ActivitySetting$2 implements Runnable {
    public ActivitySetting activity;

    @Override
    public void run() {
        ActivitySetting.getProgressBar(this.activity).setVisibility(8);
    }
}
