/*
 * Shows upcoming events in a RecyclerView using the same row layout as the live list, but hides
 * the viewers block and shows the event's scheduled date and time instead. The caller passes in
 * the list and owns it; there are no add or remove methods, so changes to it need notify calls
 * from the owner. A row with no artist becomes a footer showing a progress bar, or an error layout
 * when isInternet is false. Tapping a filled row stores the item in
 * Appconstants.upcominglistdetails and then starts ModelBeforeUpcoming, so the item travels
 * through that static field rather than through the Intent.
 */
package com.zenvorix.user.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ModelBeforeUpcoming;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.interfaces.Live_Upcomming_ItemPosition;
import com.zenvorix.user.models.broadcastersModel.UpcomingEventModel;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.text.ParseException;
import java.util.List;

public class MultipleUpcomingAdapter extends RecyclerView.Adapter<MultipleUpcomingAdapter.ModelViewHolder1> {


    private Context mContext;
    /**
     * Held by reference as passed in; getItemCount calls size() on it, so it must not be null even
     * though bind checks for null.
     */
    private List<UpcomingEventModel.DataBean.ResultsBean.ListBean> artistList;
    private Live_Upcomming_ItemPosition clickItemPosition;
    /**
     * Fixed at construction with no setter, so the footer's choice between progress bar and error
     * layout cannot change for this adapter.
     */
    private boolean isInternet = true;
    /**
     * Overwritten on each bind with the follower count of the row just bound.
     */
    public Long followers = 0L;


    public MultipleUpcomingAdapter(Context mContext, List<UpcomingEventModel.DataBean.ResultsBean.ListBean> artistList, boolean isInternet) {
        this.mContext = mContext;
        this.artistList = artistList;
        this.isInternet = isInternet;
    }

    @Override
    public ModelViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_live, parent, false);
        return new ModelViewHolder1(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder1 holder, int position) {
        if (artistList != null) {
            final UpcomingEventModel.DataBean.ResultsBean.ListBean item = artistList.get(position);
            // Set on every bind so the shared items_live row shows the schedule block instead of
            // the viewers block, whatever a recycled view held before.
            holder.viewers.setVisibility(View.GONE);
            holder.scheduleDateTime.setVisibility(View.VISIBLE);
            if (item.getArtist() != null) {
                if (item.getArtist().getPicture() != null && !item.getArtist().getPicture().isEmpty()) {
                    ImageUtils.loadImage(holder.imageTitle, item.getArtist().getPicture());
                } else {
                    holder.imageTitle.setImageResource(R.drawable.ic_placeholder);
                }
                followers = (long) item.getArtist().getStats().getFollowers();
                holder.artistName.setText(item.getArtist().getFirst_name() + " " + item.getArtist().getLast_name());
                holder.watching.setText(Utils.format(followers));
                holder.coins.setText("" + item.getArtist().getCoins());
                // Date and time are set from the event's schedule on every bind, so a recycled view
                // never shows an earlier item's values. A schedule that does not parse leaves both empty.
                holder.date.setText("");
                holder.time.setText("");
                try {
                    // Both texts come from the same schedule string in yyyy-MM-dd HH:mm:ss form:
                    // the first shows day, short month and year, the second a 12-hour time with
                    // AM/PM marker; if the date fails to parse, the time is not attempted.
                    holder.date.setText(Utils.formatDateFromDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", item.getSchedule_at()));
                    holder.time.setText(Utils.formatDateFromDateString("yyyy-MM-dd HH:mm:ss", "h:mm a", item.getSchedule_at()));
                } catch (ParseException e) {
                    // The failure is only logged; the row is still shown, with the fields cleared
                    // above left empty.
                    e.printStackTrace();
                }

                holder.linearParent.setVisibility(View.VISIBLE);
                holder.errorLayout.setVisibility(View.GONE);
                holder.loadmore_progress.setVisibility(View.GONE);
            } else if (isInternet) {
                holder.errorLayout.setVisibility(View.GONE);
                holder.loadmore_progress.setVisibility(View.VISIBLE);
                holder.linearParent.setVisibility(View.GONE);
            } else {
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.loadmore_progress.setVisibility(View.GONE);
                holder.linearParent.setVisibility(View.GONE);
            }

            holder.linearParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Written before startActivity so the item is already in place when the new
                    // screen starts; the Intent carries no extras.
                    Appconstants.upcominglistdetails = item;
                    Intent i = new Intent(mContext, ModelBeforeUpcoming.class);
                    mContext.startActivity(i);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }


    /**
     * Looks up the row's views once per inflation, including the date, time, schedule and viewers
     * parts that only this adapter changes.
     */
    public class ModelViewHolder1 extends RecyclerView.ViewHolder {
        public TextView watching, coins, date, time;
        public LinearLayout scheduleDateTime, viewers;
        public LinearLayout errorLayout, linearParent;
        public com.zenvorix.user.common.QuicksandMediumTextView artistName;
        public ImageView imageTitle;
        private ProgressBar loadmore_progress;

        public ModelViewHolder1(@NonNull View view) {
            super(view);
            watching = (TextView) view.findViewById(R.id.txt_watching);
            coins = (TextView) view.findViewById(R.id.txt_coins);
            date = (TextView) view.findViewById(R.id.txt_date);
            time = (TextView) view.findViewById(R.id.txt_time);
            artistName = (QuicksandMediumTextView) view.findViewById(R.id.txt_artist_name);
            imageTitle = (ImageView) view.findViewById(R.id.image_title);
            ImageView isFeatured = (ImageView) view.findViewById(R.id.iv_isfeatured);
            scheduleDateTime = (LinearLayout) view.findViewById(R.id.lnr_schedatetime);
            viewers = (LinearLayout) view.findViewById(R.id.lnr_viwers);
            errorLayout = (LinearLayout) view.findViewById(R.id.loadmore_errorlayout);
            linearParent = (LinearLayout) view.findViewById(R.id.linear_parent);
            loadmore_progress = (ProgressBar) view.findViewById(R.id.loadmore_progress);
        }
    }
}
