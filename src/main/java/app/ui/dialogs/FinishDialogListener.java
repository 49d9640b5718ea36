/*
 * Dialog-button handler that finishes the activity behind the dialog, whichever button was
 * pressed.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final Context context;

    /**
     * The context must be an Activity, because the click casts it before finishing.
     */
    public FinishDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((Activity) context).finish();
    }
}
