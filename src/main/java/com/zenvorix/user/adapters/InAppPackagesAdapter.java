/*
 * Shows in-app coin packages in a RecyclerView, one row per InAppPackages entry, with its coin
 * count and price. The caller supplies the list and a ClickItemPosition. Tapping either the price
 * label or the whole row reports the tapped position along with the full list, so the caller picks
 * the package itself.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.coinpackages.CoinsPackItem;
import com.zenvorix.user.models.sqlite.InAppPackages;
import com.zenvorix.user.utils.ViewUtils;

import java.util.List;

public class InAppPackagesAdapter extends RecyclerView.Adapter<InAppPackagesAdapter.ViewHolder> {

    private CoinsPackItem xpMoneysList[];
    private List<InAppPackages> inAppProductItemsList;
    private ClickItemPosition clickItemPosition;
    private Context mContext;

    public InAppPackagesAdapter(Context mContext, List<InAppPackages> inAppProductItemsList, ClickItemPosition clickItemPosition) {
        this.mContext = mContext;
        this.inAppProductItemsList = inAppProductItemsList;
        this.clickItemPosition = clickItemPosition;
    }

    /**
     * Runs on every bind and replaces the holder's previous listeners. The position is read at
     * click time rather than captured, so a row that has moved still reports its current index.
     * getAdapterPosition gives -1 (NO_POSITION) while the holder is detached or its item was
     * removed, and such clicks are dropped. The first argument passed to clickOnItem is always 0.
     */
    private void setListener(InAppPackagesAdapter.ViewHolder holder) {
        holder.tvBuyCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.getAdapterPosition()>-1){
                    clickItemPosition.clickOnItem(0, holder.getAdapterPosition(), inAppProductItemsList);
                }

            }
        });


        holder.linear_row_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.getAdapterPosition()>-1){
                    clickItemPosition.clickOnItem(0, holder.getAdapterPosition(), inAppProductItemsList);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return inAppProductItemsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A null entry skips the text updates, leaving whatever the views already hold, but the
        // listeners are still attached below.
        InAppPackages inAppProductItems = inAppProductItemsList.get(position);

        if (inAppProductItems != null) {
            // The coin count is appended to a builder and shown as text. A null price shows as
            // empty text.
            ViewUtils.setText(holder.tvCoinCount, AppHelpers.newBuilder("").append(inAppProductItems.getCoins()).toString() != null ? AppHelpers.newBuilder("").append(inAppProductItems.getCoins()).toString() : "");
            ViewUtils.setText(holder.tvBuyCoins, inAppProductItems.price != null ? inAppProductItems.price : "");

        }

        setListener(holder);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppHelpers.inflate(parent, R.layout.items_in_app_purchase, parent, false);
        return new ViewHolder(v);
    }

    public InAppPackagesAdapter() {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so RecyclerView's pool only hands a recycled holder
     * back to the same position, and rows are never shared between packages.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout cardviewRechargeNow;
        private LinearLayout linear_row_parent;
        private TextView tvCoinCount;
        private TextView tvBuyCoins;

        public ViewHolder(View itemView) {
            super(itemView);

            this.cardviewRechargeNow = itemView.findViewById(R.id.cardviewRechargeNow);
            this.linear_row_parent = itemView.findViewById(R.id.linear_row_parent);
            this.tvCoinCount = itemView.findViewById(R.id.tvCoinCount);
            this.tvBuyCoins = itemView.findViewById(R.id.tvBuyCoins);
        }
    }

}
