/*
 * Routes clicks from a content item's popup menu. Report opens the shared report dialog, feedback
 * opens a feedback dialog for the same content, and every other item does nothing.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.R;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.AllContentFeedbackDialog;
import com.zenvorix.user.utils.Utils;

public final class ContentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Context context;
    public final BucketWiseContentObjectData data;

    public ContentMenuListener(Context context, BucketWiseContentObjectData data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_report) {
            Utils.reportDialog(context, data, null);
        } else if (item.getItemId() == R.id.action_share) {
            // sharing is not handled by this menu
        } else if (item.getItemId() == R.id.action_feedback) {
            // A fresh dialog is built and shown on each click rather than reused.
            new AllContentFeedbackDialog(context, data).show();
        }
        // True is returned for every item, including share and unknown ids, so the click counts as
        // handled even when nothing happens.
        return true;
    }
}
