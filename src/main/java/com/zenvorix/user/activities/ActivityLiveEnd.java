/*
 * Shows a message once a live event has ended, using the "Message" extra or a default string when
 * that extra is missing or empty. Tapping close opens LiveEventFeedbackDialog for the "Object"
 * extra if one was given; otherwise the activity simply finishes. The dialog reports back through
 * clickOnItem, which finishes the activity.
 */
package com.zenvorix.user.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.utils.LiveEventFeedbackDialog;

public class ActivityLiveEnd extends RazrActivity implements View.OnClickListener, ClickItemPosition {

    private String Closing_Message = "";
    private TextView tvLiveMessage, tvCloseDialog;
    private ContentDetailsPojo contentDetailsPojo;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_end);

        tvLiveMessage = findViewById(R.id.tvLiveMessage);
        tvCloseDialog = findViewById(R.id.tvCloseDialog);

        // Only the close text view's click is wired here. It is read when tapped, so registering
        // it before the extras are loaded does not matter.
        setListeners();

        if (getIntent() != null && getIntent().getExtras() != null) {
            contentDetailsPojo =
                    getIntent().getExtras().getParcelable("Object");
            Closing_Message = getIntent().getExtras().getString("Message", "");
        }

        // Closing_Message starts as "" and the extras default to "", so an empty value selects the
        // built-in ended text.
        tvLiveMessage.setText(!Closing_Message.equals("") ? Closing_Message : getString(R.string.str_live_ended));


    }

    private void setListeners() {
        tvCloseDialog.setOnClickListener(this);
    }//--- setListeners() ends---//

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.tvCloseDialog) {

            // With no content object there is nothing to give feedback on, so closing just
            // finishes the activity.
            if (contentDetailsPojo != null) {
                LiveEventFeedbackDialog liveEventFeedbackDialog = new LiveEventFeedbackDialog(this, contentDetailsPojo,
                        this);
                liveEventFeedbackDialog.show();
            } else
                finish();
        }
    }//---onClick---//


    /**
     * Any click reported back, whatever position or action it carries, closes this screen.
     */
    @Override
    public void clickOnItem(int position, int action, Object object) {
        finish();
    }
}
