/*
 * Holds paged ledger entries for a RecyclerView but binds only each row's footer/data visibility,
 * without filling its text fields. Rows have a view type that is derived from the entry's entity
 * type, yet every type inflates the same layout. An entry with a non-empty id shows its data area.
 * An id-less entry shows a progress bar, a blank row or, after updateNoInternet(false), a retry
 * layout that calls PaginationAdapterCallback.retryPageLoad(). Callers append pages through
 * add/addAll and bracket loads with addLoadingFooter/removeLoadingFooter, while clear empties the
 * list one removal at a time.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ledger.LedgerInnerObject;
import com.zenvorix.user.models.sqlite.LedgerInnerObjectData;
import com.zenvorix.user.utils.DynamicViews;

import java.util.ArrayList;
import java.util.List;

public class LedgerHistoryAdapter_new extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private PaginationAdapterCallback mCallback;
    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;
    private ArrayList<LedgerInnerObjectData> ledgerList;
    private LedgerInnerObject ledgerObject;
    private boolean isInternet = true;
    private ClickItemPosition clickItemPosition;

    public LedgerHistoryAdapter_new(PaginationAdapterCallback callback, Context context, ClickItemPosition clickItemPosition) {
        mCallback = callback;
        mContext = context;
        ledgerList = new ArrayList<>();
        this.clickItemPosition = clickItemPosition;
        setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not stable, and each one is just the position.
        return position;
    }

    public LedgerInnerObjectData getItem(int position) {
        return ledgerList.get(position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.items_purchase_history, parent, false);
        return new WalletHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Guards against an empty list before reading the position, and passes on to the
        // visibility logic below.
        if (ledgerList != null && ledgerList.size() > 0) {
            final LedgerInnerObjectData data = ledgerList.get(position);
            WalletHistoryViewHolder viewHolder = (WalletHistoryViewHolder) holder;
            bindPurchasedPackagesData(viewHolder, data);

        }
    }

    @Override
    public int getItemCount() {
        return ledgerList.size();
    }

    // View type by entity type of the entry.
    @Override
    public int getItemViewType(int position) {
        // A null entry, a null or empty entity type, or an unlisted type all give 0; for example
        // "gifts" gives 3 and "rechargecoins" gives 6.
        if (ledgerList.get(position) != null && ledgerList.get(position).getEntity_type() != null && ledgerList.get(position).getEntity_type().length() > 0) {
            switch (ledgerList.get(position).getEntity_type()) {
                case "packages":
                    return 2;
                case "contents":
                    return 1;
                case "stickers":
                    return 4;
                case "gifts":
                    return 3;
                case "rewards":
                    return 5;
                case "rechargecoins":
                    return 6;
                default:
                    return 0;
            }
        } else
            return 0;
    }


    public void add(LedgerInnerObjectData mc) {
        ledgerList.add(mc);
        notifyItemInserted(ledgerList.size() - 1);
    }

    public void addAll(List<LedgerInnerObjectData> mcList) {
        for (LedgerInnerObjectData mc : mcList) {
            add(mc);
        }
    }

    public void remove(LedgerInnerObjectData city) {
        int position = ledgerList.indexOf(city);
        if (position > -1) {
            ledgerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Removes index 0 until nothing is left, so each removal raises its own notifyItemRemoved
        // instead of a full change notice.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new LedgerInnerObjectData());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = ledgerList.size() - 1;
        LedgerInnerObjectData item = getItem(position);

        // The last element is removed whenever it is non-null, whether or not it has an id, so
        // this should only run while the footer is last; on an empty list getItem throws.
        if (item != null) {
            ledgerList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Replaces the layout's children with the single view from DynamicViews and leaves its
     * visibility unchanged.
     */
    public void showContentDetails(LedgerInnerObjectData data, LinearLayout linearLayout) {
        DynamicViews dynamicViews = new DynamicViews(mContext);
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        linearLayout.addView(dynamicViews.getDynamicTextViewValue(data));
    }

    public void updateNoInternet(boolean isInternet) {
        this.isInternet = isInternet;
        notifyDataSetChanged();
    }

    private void bindPurchasedPackagesData(WalletHistoryViewHolder viewHolder, LedgerInnerObjectData data) {
        // Only a non-null, non-empty id counts as a data row.
        if (data.get_id() != null && data.get_id().length() > 0) {
            viewHolder.pb_footer.setVisibility(View.GONE);
            viewHolder.loadmore_errorlayout.setVisibility(View.GONE);
            viewHolder.linear_views.setVisibility(View.VISIBLE);
        } else if (isInternet) {
            // A null id, as on the footer from addLoadingFooter, hides the progress bar, leaving a
            // blank row; an empty-string id shows it.
            if (data.get_id() == null)
                viewHolder.pb_footer.setVisibility(View.GONE);
            else
                viewHolder.pb_footer.setVisibility(View.VISIBLE);
            viewHolder.loadmore_errorlayout.setVisibility(View.GONE);
            viewHolder.linear_views.setVisibility(View.GONE);
        } else {
            viewHolder.linear_views.setVisibility(View.GONE);
            viewHolder.pb_footer.setVisibility(View.GONE);
            viewHolder.loadmore_errorlayout.setVisibility(View.VISIBLE);
            // The retry tap goes to the callback, which does the reload outside the adapter.
            viewHolder.loadmore_errorlayout.setOnClickListener(view -> mCallback.retryPageLoad());
        }
    }

    public class WalletHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_content_title, tv_amount, tv_closing_balance, tv_trans_id, txt_trans_type;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout, linear_parent, linear_views, expandableView;

        public WalletHistoryViewHolder(View itemView) {
            super(itemView);
            tv_content_title = (TextView) itemView.findViewById(R.id.tv_content_title);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_closing_balance = (TextView) itemView.findViewById(R.id.tv_closing_balance);
            tv_trans_id = (TextView) itemView.findViewById(R.id.tv_trans_id);
            txt_trans_type = (TextView) itemView.findViewById(R.id.txt_trans_type);
            expandableView = (LinearLayout) itemView.findViewById(R.id.expandableView);
            linear_parent = (LinearLayout) itemView.findViewById(R.id.linear_parent);
            linear_views = (LinearLayout) itemView.findViewById(R.id.linear_views);
            loadmore_errorlayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);
            // The error layout starts hidden until a bind finds no connection.
            loadmore_errorlayout.setVisibility(View.GONE);
            pb_footer = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);
        }
    }

}
