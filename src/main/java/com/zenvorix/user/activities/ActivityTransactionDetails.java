/*
 * Shows the details of one wallet ledger transaction that arrives as the "ITEM_OBJ" intent extra.
 * onCreate binds the views, then reads the extra and fills the views, then attaches the click
 * handlers. The order matters because setData writes into fields that initViews assigns. The help
 * link opens HelpSupportActivity and passes the transaction id as "ORDER_ID" when a ledger entry
 * was loaded.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenvorix.user.R;
import com.zenvorix.user.models.sqlite.LedgerInnerObjectData;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;

public class ActivityTransactionDetails extends RazrActivity implements View.OnClickListener {

    private final String TAG = ActivityTransactionDetails.class.getSimpleName();
    private TextView tvTxnTitle, tvTxnId, tvTxnAmount, tvTxnDateTime, tvTxnPaidVia, tvCurrentWalletBalance, tvPreWalletBalance, tvArtistName, tvHelpSupport;
    private LinearLayout ll_currentBalance, ll_previousBalance;
    private ImageView iv_back_arrow;
    private Toolbar toolbar;

    private Context context;
    private LedgerInnerObjectData ledgerObject;
    /**
     * Sent to Utils.setFirebaseAndGA on every resume, so the screen is reported each time it
     * returns to the foreground.
     */
    private String screenName = "Coins Package Txn Detail Screen New";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_transaction_details);
        // Must come before getData, because setData dereferences the view fields that are assigned
        // here.
        initViews();
        getData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.setFirebaseAndGA(screenName);
    }

    /**
    * GET THE DATA FROM INTENT
    */
    private void getData() {
        if (getIntent() != null) {
            // When the extra is null, setData is skipped and every view keeps its layout text.
            // ledgerObject also stays null, which the help click checks.
            ledgerObject = (LedgerInnerObjectData) getIntent().getExtras().get("ITEM_OBJ");
            if (ledgerObject != null)
                setData(ledgerObject);
        }
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        tvTxnTitle = findViewById(R.id.tv_txn_title);
        tvTxnId = findViewById(R.id.tvTxnId);
        tvTxnAmount = findViewById(R.id.tvTxnAmount);
        tvTxnDateTime = findViewById(R.id.tvTxnDateTime);
        tvTxnPaidVia = findViewById(R.id.tv_paid_via);
        tvArtistName = findViewById(R.id.tv_artistName);
        tvPreWalletBalance = findViewById(R.id.tvPreWalletBalance);
        tvHelpSupport = findViewById(R.id.tv_help_support);
        tvCurrentWalletBalance = findViewById(R.id.tvCurrentWalletBalance);
        ll_previousBalance = findViewById(R.id.previousBalanceLayout);
        ll_currentBalance = findViewById(R.id.currentBalanceLayout);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Renders the help prompt as link-style text in the blue colour; the click itself is
        // handled in onClick.
        Utils.createHyperLinkText(context, getString(R.string.str_contact_help_support), tvHelpSupport, R.color.blue_color);
    }

    private void setData(LedgerInnerObjectData obj) {
        ViewUtils.setText(tvTxnId, obj.get_id());
        // Prefixing "" makes the price a string before " INR" is appended. For example, a price of
        // 49 displays as "49 INR".
        ViewUtils.setText(tvTxnAmount, "" + obj.getMeta_info_transaction_price() + " " + "INR");
        ViewUtils.setText(tvTxnDateTime, obj.getUpdated_at());
        // The paid-via line appears only when a type is set and the vendor is non-empty. Otherwise
        // the row is hidden rather than left with placeholder text.
        if (obj.getMeta_info_type() != null && obj.getMeta_info_vendor() != null && obj.getMeta_info_vendor().length() > 0) {
            ViewUtils.setText(tvTxnPaidVia, "Paid via Wallet (" + obj.getMeta_info_vendor() + ")");
        } else {
            tvTxnPaidVia.setVisibility(View.GONE);
        }
        if (obj.getArtist_info_first_name() != null && obj.getArtist_info_last_name() != null) {
            // With first name "Asha" and last name "Rao", this shows "On The Asha Rao App." with
            // the name part in green.
            ViewUtils.setText(tvArtistName, Html.fromHtml("On <font color=#0C8236>" + "The " + obj.getArtist_info_first_name() + " " + obj.getArtist_info_last_name() + " App" + "</font>."));
            // Copying getText().toString() drops the green font span, so the underline and the
            // colour set below replace the HTML styling.
            SpannableString content = new SpannableString(tvArtistName.getText().toString());
            // Start index 3 skips "On ", so the underline runs from "The" to the end, including
            // the trailing period.
            content.setSpan(new UnderlineSpan(), 3, tvArtistName.getText().toString().length(), 0);
            tvArtistName.setTextColor(ContextCompat.getColor(context, R.color.zeegram_bg_color));
            tvArtistName.setText(content);
        } else {
            ViewUtils.setText(tvArtistName, Html.fromHtml("<font color=#0C8236>" + "NA" + "</font>."));
        }
        // A null or zero coin balance hides both balance rows. Any other value fills only the
        // current-balance text.
        if (ledgerObject.getCoins_after_txn() != null && ledgerObject.getCoins_after_txn() != 0) {
            ViewUtils.setText(tvCurrentWalletBalance, "" + obj.getCoins_after_txn());
        } else {
            ll_previousBalance.setVisibility(View.GONE);
            ll_currentBalance.setVisibility(View.GONE);
        }
        if (obj.getStatus() != null) {
            // For the three known statuses, the title capitalises the first letter, so "pending"
            // becomes "Payment Pending". Any other status string, or a null status, shows the
            // generic "Payment Status".
            switch (ledgerObject.getStatus()) {
                case "success":
                    ViewUtils.setText(tvTxnTitle, "Payment " + obj.getStatus().substring(0, 1).toUpperCase() + obj.getStatus().substring(1));
                    break;
                case "pending":
                    ViewUtils.setText(tvTxnTitle, "Payment " + obj.getStatus().substring(0, 1).toUpperCase() + obj.getStatus().substring(1));
                    break;
                case "failed":
                    ViewUtils.setText(tvTxnTitle, "Payment " + obj.getStatus().substring(0, 1).toUpperCase() + obj.getStatus().substring(1));
                    break;
                default:
                    ViewUtils.setText(tvTxnTitle, "Payment Status");
                    break;

            }
        } else {
            ViewUtils.setText(tvTxnTitle, "Payment Status");
        }
    }

    private void setListener() {
        iv_back_arrow.setOnClickListener(this);
        tvHelpSupport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                // Both the back arrow and the toolbar navigation icon leave the screen; this path
                // goes through onBackPressed, while the toolbar calls finish directly.
                onBackPressed();
                break;
            case R.id.tv_help_support:
                Intent goToHelpSupport = new Intent(context, HelpSupportActivity.class);
                if (ledgerObject != null)
                    goToHelpSupport.putExtra("ORDER_ID",""+ledgerObject.get_id());
                startActivity(goToHelpSupport);
                break;

        }
    }

}
