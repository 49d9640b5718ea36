/*
 * Popup-menu handler that reacts only to the report item, opening the shared report dialog for the
 * content it was built with. Any other item is ignored.
 */
package app.ui.dialogs;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zenvorix.user.R;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.Utils;

public final class ReportMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final Context context;
    public final BucketWiseContentObjectData data;

    public ReportMenuListener(Context context, BucketWiseContentObjectData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_report) {
            Utils.reportDialog(context, data, null);
        }
        // True comes back even for ignored items, so every click is treated as handled.
        return true;
    }
}
