package com.zenvorix.user.activities;

/**
 * Base of the image and album screens: closing the screen fades it out.
 */
public class FadeAnimActivity extends RazrActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
