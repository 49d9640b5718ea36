/*
 * Popup-menu handler for audio-language choices on the video view-all screen; it passes the chosen
 * item, the bucket-item map and the bucket back to the activity, which does the work.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;

import java.util.HashMap;

public final class VideoBucketMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoViewAllActivity activity;
    /**
     * The map and bucket are captured when the menu is created, and this listener only passes them
     * on.
     */
    public final HashMap bucketItems;
    public final BucketWiseContentObjectData bucket;

    public VideoBucketMenuClickListener(VideoViewAllActivity activity, HashMap bucketItems, BucketWiseContentObjectData bucket) {
        this.activity = activity;
        this.bucketItems = bucketItems;
        this.bucket = bucket;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.onAudioLanguageSelected(bucketItems, bucket, item);
        return true;
    }
}
