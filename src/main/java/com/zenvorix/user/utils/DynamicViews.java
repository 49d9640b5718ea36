package com.zenvorix.user.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenvorix.user.models.sqlite.LedgerInnerObjectData;

/**
 * Builds the detail panel a ledger row expands to.
 */
public class DynamicViews {

    private final Context context;

    public DynamicViews(Context context) {
        this.context = context;
    }

    /**
     * The balance before, the coins moved and the balance after one transaction, one per line.
     */
    public View getDynamicTextViewValue(LedgerInnerObjectData data) {
        TextView textView = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText("Opening Balance: " + data.getCoins_before_txn()
                + "\nCoins: " + (data.getCoins() != null ? data.getCoins() : 0)
                + "\nClosing Balance: " + data.getCoins_after_txn());
        return textView;
    }
}
