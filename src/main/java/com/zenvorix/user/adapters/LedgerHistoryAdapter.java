/*
 * Shows ledger entries as rows of a RecyclerView, all built from one item layout, with an entry
 * that has no id acting as the pagination footer. Entries with an id show their transaction
 * fields, and their colors and icon rotation depend on the transaction type. The footer shows
 * either a progress bar or, after updateNoInternet(false), a retry layout that hands control back
 * to the PaginationAdapterCallback. The paging caller fills the list through add/addAll and wraps
 * each page load in addLoadingFooter/removeLoadingFooter. Tapping a row either opens
 * ActivityTransactionDetails for "packages" entries or toggles an inline panel that
 * showContentDetails fills.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityTransactionDetails;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ledger.LedgerInnerObject;
import com.zenvorix.user.models.sqlite.LedgerInnerObjectData;
import com.zenvorix.user.utils.DynamicViews;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LedgerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private PaginationAdapterCallback mCallback;
    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;
    private ArrayList<LedgerInnerObjectData> ledgerList;
    private LedgerInnerObject ledgerObject;
    /**
     * Picks the footer state: true shows the progress bar and false shows the retry layout; it
     * starts as true.
     */
    private boolean isInternet = true;

    public LedgerHistoryAdapter(PaginationAdapterCallback callback, Context context) {
        mCallback = callback;
        mContext = context;
        ledgerList = new ArrayList<>();
        // Ids are not stable, and getItemId just returns the position, so ids are not tied to
        // entries.
        setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Each position gets its own view type.
    @Override
    public int getItemViewType(int position) {
        // Because onCreateViewHolder ignores viewType, every type gets the same layout, and
        // RecyclerView only reuses a recycled holder for the same position.
        return position;
    }

    private LedgerInnerObjectData getItem(int position) {
        return ledgerList.get(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Data rows and the footer share this layout and are told apart only by which child views
        // are visible.
        View view = AppHelpers.inflateLayout(parent, R.layout.items_purchase_history, parent, false);
        return new WalletHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null element binds nothing, so the holder keeps whatever visibility it last had.
        final LedgerInnerObjectData data = ledgerList.get(position);

        WalletHistoryViewHolder viewHolder = (WalletHistoryViewHolder) holder;
        if (data != null) {
            // A null id marks the placeholder that addLoadingFooter appends, so the footer
            // branches below handle it.
            if (data.get_id() != null) {
                viewHolder.pb_footer.setVisibility(View.GONE);
                viewHolder.loadmore_errorlayout.setVisibility(View.GONE);
                viewHolder.linear_views.setVisibility(View.VISIBLE);
                initViews(data, viewHolder, position);

            } else if (isInternet) {

                viewHolder.pb_footer.setVisibility(View.VISIBLE);
                viewHolder.loadmore_errorlayout.setVisibility(View.GONE);
                viewHolder.linear_views.setVisibility(View.GONE);

            } else {
                viewHolder.linear_views.setVisibility(View.GONE);
                viewHolder.pb_footer.setVisibility(View.GONE);
                viewHolder.loadmore_errorlayout.setVisibility(View.VISIBLE);
                // Retrying is left to the callback; the adapter only swaps visibilities again once
                // updateNoInternet or new items arrive.
                viewHolder.loadmore_errorlayout.setOnClickListener(view -> mCallback.retryPageLoad());
            }
        }
    }

    private void initViews(LedgerInnerObjectData data, WalletHistoryViewHolder holder, final int position) {
        holder.tv_trans_id.setText(data.get_id() != null ? AppHelpers.newStringBuilder("Txn ID: ").append(data.get_id()).toString() : "Txn ID: NA");
        // longValue() drops any fraction of total_coins, a missing value shows as " 0", and the
        // leading space is kept in the text.
        holder.tv_amount.setText(AppHelpers.newStringBuilder(" ").append(data.getTotal_coins() != null ? data.getTotal_coins().longValue() : 0L).toString());
        // The title is set only when a meta type exists and the description is non-empty;
        // otherwise the view keeps its previous text.
        if (data.getMeta_info_type() != null) {
            if (data.getMeta_info_description() != null && data.getMeta_info_description().length() > 0) {
                String meta_info_description = data.getMeta_info_description();
                holder.tv_content_title.setText(meta_info_description);
            }
        }
        if (data.getUpdated_at() != null && data.getUpdated_at().length() > 0) {
            holder.txt_timestamp.setText(data.getUpdated_at());
        }
        if (data.getTxn_type() != null) {
            holder.txt_trans_type.setText(data.getTxn_type());
            // "paid" shows red and "received" and "added" show green, each with its own icon
            // rotation; any other type leaves the color and rotation from an earlier bind.
            switch (data.getTxn_type()) {
                case "paid":
                    holder.addIcon.setRotation(90);
                    holder.txt_trans_type.setTextColor(ContextCompat.getColor(mContext, R.color.material_red));
                    holder.tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.material_red));
                    break;
                case "received":
                    holder.addIcon.setRotation(90);
                    holder.txt_trans_type.setTextColor(ContextCompat.getColor(mContext, R.color.material_green));
                    holder.tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.material_green));
                    break;
                case "added":
                    holder.addIcon.setRotation(360);
                    holder.txt_trans_type.setTextColor(ContextCompat.getColor(mContext, R.color.material_green));
                    holder.tv_amount.setTextColor(ContextCompat.getColor(mContext, R.color.material_green));
                    break;
            }
        }
        // Defaults to empty so a missing name clears the text instead of leaving an older one.
        String obtained_from_user_name = "";
        // The closing-balance line is hidden when coins_after_txn is null.
        if (data.getCoins_after_txn() != null) {
            holder.tv_closing_balance.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.tv_closing_balance, AppHelpers.newStringBuilder("Closing Balance: ").append(data.getCoins_after_txn()).toString());
        } else {
            holder.tv_closing_balance.setVisibility(View.GONE);
        }
        if (data.meta_info_name != null && data.meta_info_name.length() > 0) {
            obtained_from_user_name = data.meta_info_name;
        }
        ViewUtils.setText(holder.tv_content_name, obtained_from_user_name);
        // The listener captures data, holder and position from this bind.
        holder.linear_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "packages" entries open the details screen; the item is cast to Parcelable,
                // so LedgerInnerObjectData must implement it or the cast throws.
                if (data.getEntity_type() != null && data.getEntity_type().equals("packages")) {
                    mContext.startActivity(new Intent(mContext, ActivityTransactionDetails.class).putExtra("ITEM_OBJ", (Parcelable) ledgerList.get(position)));
                } else if (data.getCoins_before_txn() != null && data.getCoins_after_txn() != null) {
                    // The toggle reads the panel's visibility: opening turns the icon to 270,
                    // shows the panel and refills it, and closing collapses it and turns the icon
                    // back to 90.
                    if (holder.expandableView.getVisibility() == View.GONE) {
                        holder.addIcon.setRotation(270);
                        holder.expandableView.setVisibility(View.VISIBLE);
                        showContentDetails(data, holder.expandableView);
                    } else {
                        Utils.collapse(holder.expandableView);
                        holder.addIcon.setRotation(90);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ledgerList.size();
    }


    /**
     * Appends at the end and reports a single insertion at the new last index.
     */
    public void add(LedgerInnerObjectData mc) {
        ledgerList.add(mc);
        notifyItemInserted(ledgerList.size() - 1);
    }

    /**
     * Adds one item at a time, so each one raises its own insertion notice.
     */
    public void addAll(List<LedgerInnerObjectData> mcList) {
        for (LedgerInnerObjectData mc : mcList) {
            add(mc);
        }
    }

    /**
     * Finds the item with indexOf (equals), removes only the first match, and does nothing when it
     * isn't there.
     */
    public void remove(LedgerInnerObjectData city) {
        int position = ledgerList.indexOf(city);
        if (position > -1) {
            ledgerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Drops every item, including a footer, and rebinds everything with a full change notice.
     */
    public void clear() {
        isLoadingAdded = false;
        ledgerList.clear();
        notifyDataSetChanged();
    }

    // The footer is an empty item without an id.
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new LedgerInnerObjectData());
    }

    /**
     * Expects a non-empty list: with no items the position is -1 and getItem throws. The last item
     * is removed only when its id is null, so a real entry at the end stays.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = ledgerList.size() - 1;
        LedgerInnerObjectData item = getItem(position);

        if (item.get_id() == null) {
            ledgerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Rebuilds the panel each time by removing old children, adding the single view DynamicViews
     * builds for the entry, and running the expand animation.
     */
    public void showContentDetails(LedgerInnerObjectData data, LinearLayout linearLayout) {
        DynamicViews dynamicViews = new DynamicViews(mContext);
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        linearLayout.addView(dynamicViews.getDynamicTextViewValue(data));
        Utils.expand(linearLayout);
    }

    /**
     * The full rebind is what switches an already visible footer between the progress bar and the
     * retry layout.
     */
    public void updateNoInternet(boolean isInternet) {
        this.isInternet = isInternet;
        notifyDataSetChanged();
    }

    public class WalletHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content_name, txt_timestamp, tv_content_title, tv_amount, tv_closing_balance, tv_trans_id, txt_trans_type;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout, linear_parent, linear_views, expandableView;
        public ImageView addIcon;

        public WalletHistoryViewHolder(View itemView) {
            super(itemView);
            tv_content_name = (TextView) itemView.findViewById(R.id.tv_content_name);
            txt_timestamp = (TextView) itemView.findViewById(R.id.txt_timestamp);
            tv_content_title = (TextView) itemView.findViewById(R.id.tv_content_title);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_closing_balance = (TextView) itemView.findViewById(R.id.tv_closing_balance);
            tv_trans_id = (TextView) itemView.findViewById(R.id.tv_trans_id);
            txt_trans_type = (TextView) itemView.findViewById(R.id.txt_trans_type);
            expandableView = (LinearLayout) itemView.findViewById(R.id.expandableView);
            // The panel and the error layout start hidden, so a fresh row shows neither until bind
            // or a tap changes them.
            expandableView.setVisibility(View.GONE);
            linear_parent = (LinearLayout) itemView.findViewById(R.id.linear_parent);
            linear_views = (LinearLayout) itemView.findViewById(R.id.linear_views);
            loadmore_errorlayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);
            loadmore_errorlayout.setVisibility(View.GONE);
            pb_footer = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add_icon);
        }
    }

}
