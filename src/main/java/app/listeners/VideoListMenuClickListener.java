/*
 * Popup-menu handler for subtitle choices on the video view-all screen; it passes the clicked item
 * and the list captured at menu creation back to the activity.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.activities.VideoViewAllActivity;

import java.util.ArrayList;

public final class VideoListMenuClickListener implements PopupMenu.OnMenuItemClickListener{
    public final VideoViewAllActivity activity;
    public final ArrayList items;

    public VideoListMenuClickListener(VideoViewAllActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.onSubtitleSelected(items, item);
        // Always true, so each click counts as handled.
        return true;
    }
}
