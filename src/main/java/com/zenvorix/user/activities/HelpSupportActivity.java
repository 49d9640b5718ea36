/*
 * Runs the help and support form. The activity reads optional order ids from its intent, prefills
 * name, email and transaction id, and fills a sliding subject list from a LinkedHashMap whose keys
 * are capture types and whose values are display labels. Picking a row sets captureType from the
 * key and the subject text from the value. Submit validates the fields, builds requestParams and
 * posts them through PostApiClient. The anonymous callbacks and the adapter share list_subject,
 * captureType, requestParams and the views, either directly or through the static accessors at the
 * end.
 */
package com.zenvorix.user.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zenvorix.user.R;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.HelpSupport.CaptureConfigData;
import com.zenvorix.user.models.HelpSupport.HelpSupport;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Response;

/**
 * Help and support form: the user picks a subject and submits a query.
 **/
public class HelpSupportActivity extends RazrActivity implements View.OnClickListener {

    private ImageView iv_back_arrow;
    private TextView txt_toolbar_title, tvPrivacyPolicy;
    private Context context;
    private String TAG = HelpSupportActivity.class.getSimpleName();
    private EditText et_name, et_email, et_description, et_txnId;
    private ListView listView;
    private TextView tv_subject, tv_cancel, tv_submit;
    private String captureType = "";
    /**
     * Insertion-ordered map from capture type key to display label; list rows, getMapKeyByIndex
     * and getMapValueByIndex all rely on its iteration order matching the row position.
     */
    private LinkedHashMap<String, String> list_subject = new LinkedHashMap<>();
    private RelativeLayout relative_list;
    /**
     * Screen size in pixels, set at the end of onCreate and used by showList and hideList as the
     * slide target.
     */
    private int rootWidth, rootHeight;
    private String screenName = "Help & Support Screen";

    /**
     * Reused for every submit and read again in the async callbacks to log the capture type, so it
     * holds the last submitted request.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    private String ORDER_ID, VENDOR_ORDER_ID;

    /**
     * Copies the keys into a new list on each call to reach position index, so cost is linear in
     * the map size; an index outside 0 to size-1 throws IndexOutOfBoundsException. With the
     * built-in map, index 1 gives "transaction".
     */
    public String getMapKeyByIndex(LinkedHashMap map, int index) {

        return (String) new ArrayList<>(map.keySet()).get(index);
    }

    /**
     * Same approach as getMapKeyByIndex but over the values, so with the built-in map index 1
     * gives the label "Transaction".
     */
    public String getMapValueByIndex(LinkedHashMap map, int index) {

        return (String) new ArrayList<>(map.values()).get(index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        context = this;
        Utils.setStatusBarColor(this);

        // Read the order ids from the launching intent
        if (this.getIntent() != null) {
            ORDER_ID = getIntent().getStringExtra("ORDER_ID");
            VENDOR_ORDER_ID = getIntent().getStringExtra("VENDOR_ORDER_ID");
        }
        // Must follow the intent reads, since initialisViews decides transaction mode from
        // ORDER_ID and VENDOR_ORDER_ID.
        initialisViews();
        setClickListeners();

        // showList and hideList use rootHeight, so the list is not meant to be animated before
        // these metrics are read.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        rootHeight = metrics.heightPixels;
        rootWidth = metrics.widthPixels;
    }

    @SuppressLint("NewApi")
    private void initialisViews() {
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_txnId = findViewById(R.id.et_txnId);
        et_description = findViewById(R.id.et_description);
        listView = findViewById(R.id.list_subject);
        tv_subject = findViewById(R.id.tv_subject);
        tv_submit = findViewById(R.id.tv_submit);
        tv_cancel = findViewById(R.id.tv_cancel);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);

        relative_list = findViewById(R.id.relative_list);
        // Starts invisible; showList makes it visible and slides it up, and hideList slides it
        // below rootHeight before hiding it again.
        relative_list.setVisibility(View.INVISIBLE);

        txt_toolbar_title.setText(getString(R.string.str_help_support_smallcase));

        // Set UserName and Email if User is logged in
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            if (SingletonUserInfo.getInstance().getUserDetails() != null) {

                et_email.setText(SingletonUserInfo.getInstance().getUserDetails().email != null ? SingletonUserInfo.getInstance().getUserDetails().email : "");

                // The name is prefilled only when the first name is non-empty; the last name is
                // appended after a space when present, so first name X and last name Y give "X Y",
                // while a null last name gives just "X".
                if (SingletonUserInfo.getInstance().getUserDetails().first_name != null && SingletonUserInfo.getInstance().getUserDetails().first_name.length() > 0) {
                    String fullName = SingletonUserInfo.getInstance().getUserDetails().first_name
                            + (SingletonUserInfo.getInstance().getUserDetails().last_name != null
                            ? " " + SingletonUserInfo.getInstance().getUserDetails().last_name : "");
                    et_name.setText(fullName);
                }
            }
        }

        // Either order id switches the form to transaction mode; when both are given, the vendor
        // id is checked second and its value ends up in the field.
        if (ORDER_ID != null) {
            et_txnId.setVisibility(View.VISIBLE);
            et_txnId.setText(ORDER_ID);
            tv_subject.setText("Transaction");
            captureType = "transaction";
        }

        if (VENDOR_ORDER_ID != null) {
            et_txnId.setVisibility(View.VISIBLE);
            et_txnId.setText(VENDOR_ORDER_ID);
            tv_subject.setText("Transaction");
            captureType = "transaction";
        }
        // Replaces list_subject and the adapter but leaves captureType as set above, so
        // "transaction" stays selected when an order id was passed.
        setHardCodeCaptureType();
    }

    private void setClickListeners() {
        tv_submit.setOnClickListener(this);
        tv_subject.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        relative_list.setOnClickListener(this);
        iv_back_arrow.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Row position i is mapped back into the map: the value becomes the visible
                // subject and the key the capture type, so row 0 of the built-in map gives
                // "General" and "general".
                hideListView(HelpSupportActivity.this, relative_list);
                tv_subject.setText(getMapValueByIndex(list_subject, i));
                captureType = getMapKeyByIndex(list_subject, i);
                tv_subject.setTextColor(getResources().getColor(R.color.colorWhite));
                // The key is compared ignoring case, so the lower-case built-in key "transaction"
                // shows the transaction id field and any other key hides it.
                if (captureType.equalsIgnoreCase("Transaction")) {
                    et_txnId.setVisibility(View.VISIBLE);
                } else {
                    et_txnId.setVisibility(View.GONE);
                }

            }
        });
        setPrivacyPolicyListener();
        // Without a network the built-in subjects are set again; initialisViews has already set
        // them, so the list contents stay the same.
        if (!Utils.isNetworkAvailable(context)) {
            setHardCodeCaptureType();
        }
    }

    /**
     * Fills the subject list with the built-in capture types
     */
    private void setHardCodeCaptureType() {

        // A new map is created rather than cleared, so an adapter built on an earlier map keeps
        // its own entries.
        list_subject = new LinkedHashMap<>();
        list_subject.put("general", "General");
        list_subject.put("transaction", "Transaction");
        listView.setAdapter(new ListSubjectAdapter(list_subject, context));
    }

    private void setPrivacyPolicyListener() {
        // The whole text is one clickable span; LinkMovementMethod is what lets the span receive
        // taps, and the transparent highlight hides the press color.
        SpannableString self = new SpannableString("Terms & conditions");
        self.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.openWebView(context, Appconstants.TERMS_URL, "Terms & conditions");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(HelpSupportActivity.this, R.color.colorWhite));
                ds.setUnderlineText(true);
            }
        }, 0, self.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyPolicy.setText(self);
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);
        // Called last so the FAQ link is set up whenever the terms link is.
        setFAQsListener();
    }

    private void setFAQsListener() {

        SpannableString self = new SpannableString("FAQs");
        self.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.openWebView(context, Appconstants.FAQS_URL, "FAQs");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(HelpSupportActivity.this, R.color.colorWhite));
                ds.setUnderlineText(true);
            }
        }, 0, self.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView faqTextView = findViewById(R.id.tvFAQ);
        faqTextView.setText(self);
        faqTextView.setMovementMethod(LinkMovementMethod.getInstance());
        faqTextView.setHighlightColor(Color.TRANSPARENT);
        // The FAQ link gets its click handler but is then hidden, so it takes no space in the
        // layout.
        faqTextView.setVisibility(View.GONE);
    }

    /**
     * Fetches the capture types from the server, falling back to the built-in ones
     */
    private void callHelpCaptureType() {
        // On failure or an empty body the built-in subjects are restored, so the list is not left
        // empty after this call.
        PostApiClient.get().getCaptureType("1.0.1").enqueue(new RestCallBack<CaptureConfigData>() {
            @Override
            public void onResponseFailure(int i, String message) {
                resetCaptureTypes(HelpSupportActivity.this);
                Toast.makeText(getActivityContext(HelpSupportActivity.this), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(Response<CaptureConfigData> response) {

                if (response.body() != null) {
                    CaptureConfigData captureType = response.body();
                    // The server map replaces list_subject, so later row clicks read keys and
                    // labels from it; captureType is not changed here.
                    list_subject = captureType.data.capture_types;
                    listView.setAdapter(new ListSubjectAdapter(list_subject, getActivityContext(HelpSupportActivity.this)));
                } else {
                    resetCaptureTypes(HelpSupportActivity.this);
                }
            }
        });
    }

    /**
     * Submits the help request to the server
     *
     * @param requestParams- The request Parameter send to server
     */

    private void callHelpSupportApi(HashMap<String, String> requestParams) {
        PostApiClient.get().postHelpSupport(requestParams, "1.0.1").enqueue(new RestCallBack<HelpSupport>() {
            @Override
            public void onResponseFailure(int i, String message) {
                // Reads capture_type from the requestParams field rather than the argument; both
                // are the same map when the call comes from onClick.
                Utils.sendEventGA(screenName, "Query : " + HelpSupportActivity.this.requestParams.get("capture_type"), "Failed : " + message);
                Toast.makeText(getActivityContext(HelpSupportActivity.this), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(Response<HelpSupport> response) {
                if (response.body() != null) {
                    // Reset the form and show the server message
                    Utils.sendEventGA(screenName, "Query : " + HelpSupportActivity.this.requestParams.get("capture_type"), "Success : " + response.body().message);
                    // Clears the subject, description and transaction id, but not
                    // name or email.
                    tv_subject.setText("Select Subject");
                    // Clearing captureType makes the next submit fail validation until a subject
                    // is picked again.
                    captureType = "";
                    tv_subject.setTextColor(getResources().getColor(android.R.color.darker_gray));
                    et_description.setText("");
                    et_txnId.setText("");
                    et_txnId.setVisibility(View.GONE);
                    Utils.singleDialog(getActivityContext(HelpSupportActivity.this), response.body().message);
                } else {
                    Utils.sendEventGA(screenName, "Query : " + HelpSupportActivity.this.requestParams.get("capture_type"), "Success Error : Response Null");
                    Toast.makeText(getActivityContext(HelpSupportActivity.this), getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        // All views registered in setClickListeners share this listener, and each case is chosen
        // by view id.
        switch (view.getId()) {

            case R.id.iv_back_arrow:
                onBackPressed();
                break;

            case R.id.tv_submit:

                // Submission order is login check, field validation, transaction id check,
                // parameter build, then network and token checks before the request is sent.
                if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
                    if (!isFieldsEmpty()) {

                        // The check uses the displayed label rather than captureType, matching
                        // "Transaction" in any case; a whitespace-only id is cleared and the
                        // submit stops.
                        if (tv_subject.getText().toString().equalsIgnoreCase("Transaction")) {
                            if (et_txnId.getText().toString().trim().length() == 0) {
                                Toast.makeText(context, "Transaction Id field is empty", Toast.LENGTH_SHORT).show();
                                et_txnId.setText("");
                                return;
                            }
                        }

                        // requestParams is a field, so it is cleared before each submit.
                        this.requestParams.clear();
                        this.requestParams.put("capture_type", captureType);
                        this.requestParams.put("name", et_name.getText().toString().trim());
                        this.requestParams.put("email", et_email.getText().toString().trim());
                        this.requestParams.put("description", et_description.getText().toString().trim());

                        // With only ORDER_ID given, order_id is the field text. With both ids,
                        // vendor_order_id is the field text and order_id is the intent's ORDER_ID.
                        // With neither, order_id is the typed text, which the check above keeps
                        // non-empty.
                        if (tv_subject.getText().toString().equalsIgnoreCase("Transaction")) {

                            if (VENDOR_ORDER_ID != null) {
                                // When both ids came in the intent, order_id keeps the intent's
                                // order id.
                                this.requestParams.put("vendor_order_id", "" + et_txnId.getText().toString());
                            }

                            if (ORDER_ID != null) {
                                this.requestParams.put("order_id", "" + (VENDOR_ORDER_ID != null ? ORDER_ID : et_txnId.getText().toString()));
                            } else if (et_txnId.getText().toString().length() > 0) {
                                this.requestParams.put("order_id", "" + et_txnId.getText().toString());
                            }
                        }

                        if (Utils.isNetworkAvailable(context)) {
                            // A logged-in user with an empty token gets the same dialog as a
                            // logged-out one instead of a request.
                            if (SingletonUserInfo.getInstance().getUserToken().length() > 0) {
                                callHelpSupportApi(this.requestParams);
                            } else {
                                Utils.AlertDialogTwoButton(context);
                            }
                        } else {
                            // Logged with the capture type just put into requestParams, since no
                            // request is made.
                            Utils.sendEventGA(screenName, "Query : " + requestParams.get("capture_type"), "No Internet");
                            Toast.makeText(context, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Utils.AlertDialogTwoButton(context);
                }
                break;
            case R.id.tv_subject:
                // The keyboard is hidden first so it does not cover the list sliding in from the
                // bottom.
                hideKeyboard();
                showList(relative_list);
                break;

            case R.id.tv_cancel:
                hideList(relative_list);
                break;

            // Tapping the overlay around the list closes it, as Cancel does.
            case R.id.relative_list:
                hideList(relative_list);
                break;
        }
    }

    private void showList(View view) {
        view.setVisibility(View.VISIBLE);
        // Moves the top of the view to rootHeight minus its height so its bottom lines up with the
        // screen bottom; a 600 px list on a 2000 px screen ends at y 1400.
        view.animate()
                .y(rootHeight - view.getHeight())
                .setDuration(300)
                .start();
    }

    private void hideList(View view) {
        // Slides the view to y equal to rootHeight, just below the screen, and hides it only once
        // the 300 ms animation ends, so the slide stays visible.
        view.animate()
                .y(rootHeight)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Checks the input fields and shows a message if any is empty or invalid
     *
     * @return true if a field is empty or invalid, false if all are valid
     */
    private boolean isFieldsEmpty() {
        String strMessage;
        // Checks run in order and each one prefixes or replaces strMessage, so one toast names
        // every empty field found.
        boolean isEmpty = false;

        if (et_name.getText().toString().trim().equals("")) {
            strMessage = "name field must not be empty!";
            isEmpty = true;
        } else {
            // Base message when the name is present, so later checks build on it.
            strMessage = "field must not be empty!";
        }

        if (et_email.getText().toString().trim().equals("")) {
            strMessage = "email " + strMessage;
            isEmpty = true;
        }
        // Runs even after the empty check and replaces the whole message, dropping any name or
        // email prefix; fields checked later still prefix the new message.
        if (!Utils.isValidEmail(et_email.getText().toString().trim())) {
            strMessage = "email " +context.getResources().getString(R.string.msg_invalid_email);
            isEmpty = true;
        }
        if (et_description.getText().toString().trim().equals("")) {
            strMessage = "description " + strMessage;
            isEmpty = true;
        }
        // With name and a valid email present, an empty description and no subject picked, the
        // message becomes "Subject description field must not be empty!".
        if (captureType.length() == 0) {
            strMessage = "Subject " + strMessage;
            isEmpty = true;
        }

        if (isEmpty) {
            Toast.makeText(context, strMessage, Toast.LENGTH_SHORT).show();
        }
        return isEmpty;
    }

    /**
     * Adapter for the subject list
     */
    public class ListSubjectAdapter extends BaseAdapter {


        /**
         * Holds the map passed in; pointing list_subject at a new map later does not change an
         * existing adapter.
         */
        private LinkedHashMap<String, String> list;
        private Context context;


        public ListSubjectAdapter(LinkedHashMap<String, String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the display label at position i, not the key.
            return getMapValueByIndex(list, i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Inflates a new row for each call and fills it with the label at position i.
            View rowView = getLayoutInflater().inflate(R.layout.item_subject_list, null, false);
            TextView txt_title = rowView.findViewById(R.id.tv_item_subject);
            txt_title.setText(getMapValueByIndex(list, i));
            return rowView;
        }
    }

    /**
     * Uses the focused view's window token; with no focus there is no token to pass.
     */
    public void hideKeyboard() {
        // Only when a view has focus

        if (getCurrentFocus() != null) {

            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onResume() {
        // Analytics run before super.onResume; the action is reported only when user details
        // exist, using their _id.
        Utils.setFirebaseAndGA(screenName);
        // Reported only when user details are present, as in initialisViews.
        if (SingletonUserInfo.getInstance().getUserDetails() != null) {
            RazrApplication.getInstance().actionActivity(screenName,SingletonUserInfo.getInstance().getUserDetails()._id);
        }
        super.onResume();

    }

    /**
     * The static accessors below let code holding an instance, such as the anonymous callbacks,
     * read or change its private fields and methods.
     */
    public static RelativeLayout getRelativeList(HelpSupportActivity instance) {
        return instance.relative_list;
    }

    public static void hideListView(HelpSupportActivity instance, View relativeList) {
        instance.hideList(relativeList);
    }

    public static EditText getDescriptionInput(HelpSupportActivity instance) {
        return instance.et_description;
    }

    public static LinkedHashMap getSubjectMap(HelpSupportActivity instance) {
        return instance.list_subject;
    }

    public static TextView getSubjectView(HelpSupportActivity instance) {
        return instance.tv_subject;
    }

    public static String getCaptureType2(HelpSupportActivity instance) {
        return instance.captureType;
    }

    /**
     * Returns its argument unchanged, so the call can be used inline.
     */
    public static LinkedHashMap setSubjectMap(HelpSupportActivity instance, LinkedHashMap subjectMap) {
        instance.list_subject = subjectMap;
        return subjectMap;
    }

    public static String setCaptureType(HelpSupportActivity instance, String captureType) {
        instance.captureType = captureType;
        return captureType;
    }

    public static ListView getSubjectListView(HelpSupportActivity instance) {
        return instance.listView;
    }

    public static EditText getTxnIdInput(HelpSupportActivity instance) {
        return instance.et_txnId;
    }

    /**
     * Returns the context stored in onCreate, which is the activity itself.
     */
    public static Context getActivityContext(HelpSupportActivity instance) {
        return instance.context;
    }


    /**
     * Restores the built-in two-subject list and its adapter.
     */
    public static void resetCaptureTypes(HelpSupportActivity instance) {
        instance.setHardCodeCaptureType();
    }

    public static String getScreenName(HelpSupportActivity instance) {
        return instance.screenName;
    }

    /**
     * Built from the application context with no extras, so the form opens with both order ids
     * null and no subject preselected.
     */
    public static Intent makeIntent() {
        Intent intent = new Intent(RazrApplication.getAppContext(), HelpSupportActivity.class);
        return intent;
    }

}
