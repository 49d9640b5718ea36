/*
 * Builds a progress dialog in code: a horizontal row holding a spinner and a message label, padded
 * 16 dp on each side, with the label hidden when the message is empty. Callers show and hide it
 * through the two guarded methods, which do nothing when the dialog is already in the wanted
 * state.
 */
package com.zenvorix.user.widget.progressbar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog: a spinner with an optional message (an empty message shows the
 * spinner alone). CustomProgressBar is the same dialog under its other name.
 */
public class CustomPBar extends Dialog {

    public CustomPBar(Context context, String message) {
        super(context);
        // Must come before setContentView, which is why the window feature is requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));

        TextView tvMessage = new TextView(context);
        tvMessage.setPadding(padding, 0, 0, 0);
        tvMessage.setText(message);
        // GONE rather than INVISIBLE, so the label's left padding takes no room beside a lone
        // spinner.
        tvMessage.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        layout.addView(tvMessage);

        if (message == null || message.length() == 0) {
            // Spinner only: no white box around it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(layout);
    }

    public void showProgressBar() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideProgressBar() {
        if (isShowing()) {
            dismiss();
        }
    }
}
