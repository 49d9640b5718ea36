/*
 * Button click handler that sends the video view-all screen through its normal back-key handling,
 * whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.zenvorix.user.activities.VideoViewAllActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final VideoViewAllActivity activity;

    public BackPressClickListener(VideoViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
