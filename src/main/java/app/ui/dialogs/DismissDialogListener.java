/*
 * Click handler that dismisses the alert dialog it was built with; the clicked view is ignored, so
 * any view can be wired to it.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
