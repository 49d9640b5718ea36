package com.zenvorix.user.activities;

/**
 * Shows the settings progress bar (0 is View.VISIBLE). The activity field must be set before run()
 * is called.
 */
public class ActivitySetting$1 implements Runnable {
    public ActivitySetting activity;

    @Override
    public void run() {
        ActivitySetting.getProgressBar(this.activity).setVisibility(0);
    }
}
