/*
 * Full-screen, non-cancelable dialog that shows a caller-supplied message with a single close
 * control. The constructor stores the message and listener, and onCreate inflates the layout and
 * then binds the views, so the text is applied only once the dialog is first created. Closing from
 * an ActivityGoLiveAgora context also reports back through the ClickItemPosition listener.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityGoLiveAgora;
import com.zenvorix.user.interfaces.ClickItemPosition;

public class LiveEndedDialog extends Dialog implements View.OnClickListener {

    private ImageView ivAlbum;
    private ImageView ivBack;
    private ImageView ivLock;
    private ImageView ivPlay;
    private LinearLayout linearContentCost;
    private TextView tvCommentCount;
    private TextView tvDetailsPreview;
    private TextView tvLikeCount;
    private TextView tvUnlockBtn;
    private TextView tvCloseDialog;
    private TextView tvLiveMessage;
    private Context context;
    private String message;
    private String screenName = "Live End Dialog";
    private ProgressBar main_progress;
    private RelativeLayout relativePaidLock;
    private ClickItemPosition clickItemPosition;


    /**
     * clickItemPosition is called only when the context is an ActivityGoLiveAgora, so for other
     * contexts the listener is stored but never invoked.
     */
    public LiveEndedDialog(final Context context, String message, final ClickItemPosition clickItemPosition) {
        super(context);
        this.context = context;
        this.message = message;
        screenName = "Live End Dialog";
        this.clickItemPosition = clickItemPosition;
    }


    private void initialiseViews() {

        tvLiveMessage = findViewById(R.id.tvLiveMessage);
        tvCloseDialog = findViewById(R.id.tvCloseDialog);

        tvLiveMessage.setText(message);

        setListeners();
    }

    private void setListeners() {
        tvCloseDialog.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCloseDialog:
                // Dismiss runs before the callback, so the listener sees the dialog already
                // closed.
                if (context instanceof ActivityGoLiveAgora) {
                    dismiss();
                    this.clickItemPosition.clickOnItem(0, 0, 0);
                }
                else dismiss();break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarColor(context);
        // setContentView must come before initialiseViews, otherwise findViewById returns null and
        // setting the message fails.
        setContentView(R.layout.no_live_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches are ignored, so the close text is the only way out.
        setCancelable(false);
        initialiseViews();
    }

    @Override
    public void show() {
        super.show();
    }


}
