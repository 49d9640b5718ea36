/*
 * A callback for a two-button dialog; each button handler receives the dialog so it can act on it.
 */
package com.zenvorix.user.interfaces;

import android.content.DialogInterface;

public interface DialogTwoButtonInterFace {
    void onPositiveButtonClick(DialogInterface dialog);

    void onNegativeButtonClick(DialogInterface dialog);
}
