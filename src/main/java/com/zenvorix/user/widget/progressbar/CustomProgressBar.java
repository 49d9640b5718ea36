package com.zenvorix.user.widget.progressbar;

import android.content.Context;

/**
 * The progress dialog used by most screens; the same dialog as CustomPBar.
 */
public class CustomProgressBar extends CustomPBar {

    public CustomProgressBar(Context context, String message) {
        super(context, message);
    }
}
