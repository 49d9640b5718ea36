/*
 * Shows a paged list of live events in a RecyclerView, one row per event with the artist's
 * picture, full name, formatted follower count and coins. Rows change only through add and remove,
 * and each change sends a matching notify call. A row whose artist is null is drawn as a footer:
 * addLoadingFooter appends one and removeLoadingFooter drops it. The footer shows a progress bar
 * while isInternet is true and a retry layout otherwise. updateNoInternet flips that flag and
 * rebinds the rows; tapping the retry layout asks the PaginationAdapterCallback to reload, and
 * tapping a filled row reports it to the Live_Upcomming_ItemPosition listener.
 */
package com.zenvorix.user.adapters;

import android.content.Context;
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
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.interfaces.Live_Upcomming_ItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.broadcastersModel.LiveEventModel;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MultipleLiveBroadcasterAdapter extends RecyclerView.Adapter<MultipleLiveBroadcasterAdapter.ModelViewHolder> {

    private Context mContext;
    /**
     * Starts empty in the constructor, so getItemCount is 0 until the first add, and positions in
     * the notify calls below always match indexes in this list.
     */
    private List<LiveEventModel.DataBean.ResultsBean.ListBean> artistList;
    private PaginationAdapterCallback mCallback;
    private String screenName;
    private Live_Upcomming_ItemPosition clickItemPosition;
    /**
     * Decides how a footer row is drawn: true shows the progress bar, false the retry layout;
     * changed only through updateNoInternet.
     */
    private boolean isInternet = true;

    /**
     * Overwritten on every bind with the follower count of the row just bound, so after scrolling
     * it holds whichever row was bound last.
     */
    public Long followers = 0L;


    public MultipleLiveBroadcasterAdapter(Context context, PaginationAdapterCallback callback, Live_Upcomming_ItemPosition clickItemPosition) {
        this.mContext = context;
        this.mCallback = callback;
        this.clickItemPosition = clickItemPosition;
        artistList = new ArrayList<>();
        // Without stable ids RecyclerView tracks rows by position, which is why every insert and
        // removal below reports its exact index.
        setHasStableIds(false);
    }

    @Override
    @NonNull
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_live, parent, false);
        return new ModelViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, final int position) {
        if (artistList != null) {
            // position is an index into artistList, which stays valid while the list is changed
            // only through this adapter's notifying methods.
            final LiveEventModel.DataBean.ResultsBean.ListBean item = artistList.get(position);
            if (item.getArtist() != null) {
                // A null or empty picture falls back to the placeholder; setting it explicitly
                // also replaces a picture left on a recycled view.
                if (item.getArtist().getPicture() != null && !item.getArtist().getPicture().isEmpty()) {
                    ImageUtils.loadImage(holder.imageTitle, item.getArtist().getPicture());
                } else {
                    holder.imageTitle.setImageResource(R.drawable.ic_placeholder);
                }
                followers = (long) item.getArtist().getStats().getFollowers();
                holder.artistName.setText(item.getArtist().getFirst_name() + " " + item.getArtist().getLast_name());
                holder.watching.setText(Utils.format(followers));
                // Concatenating with an empty string turns the coin value into a String, so
                // setText takes it as text.
                holder.coins.setText("" + item.getArtist().getCoins());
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

            // Footers get this listener too, but their linearParent is hidden, so only filled rows
            // can be tapped; the bound position and item are passed, with the leading 0 as given.
            holder.linearParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItemPosition.clickOnItem(0, position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }


    /*
    |--------------------------------------------------------------------------
    | Helpers
    |--------------------------------------------------------------------------
    |*/

    public LiveEventModel.DataBean.ResultsBean.ListBean getItem(int position) {
        return artistList.get(position);
    }

    /**
     * Appends at the end and notifies only that new last index, so the rows already shown are not
     * rebound.
     */
    public void add(LiveEventModel.DataBean.ResultsBean.ListBean listBean) {
        artistList.add(listBean);
        notifyItemInserted(artistList.size() - 1);
    }

    /**
     * Each item goes through add, giving one insert notification per item; an empty list changes
     * nothing.
     */
    public void addAll(List<LiveEventModel.DataBean.ResultsBean.ListBean> loadMoves) {
        for (LiveEventModel.DataBean.ResultsBean.ListBean loadMove : loadMoves) {
            add(loadMove);
        }
    }

    /**
     * The footer is a blank ListBean with no artist and no name, which onBindViewHolder draws as
     * spinner or retry row and removeLoadingFooter recognizes; calling this twice adds two
     * footers.
     */
    public void addLoadingFooter() {
        add(new LiveEventModel.DataBean.ResultsBean.ListBean());
    }

    public void clear() {
        // getItem(0) is always found by indexOf at index 0, so each pass removes the first row and
        // notifies that one removal until the list is empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void removeLoadingFooter() {
        // Only the last row is examined; on an empty list this index is -1 and getItem throws
        // IndexOutOfBoundsException.
        int position = artistList.size() - 1;

        LiveEventModel.DataBean.ResultsBean.ListBean item = getItem(position);

        // The last row is dropped only when its name is null, as for the blank footer, so a loaded
        // last item with a name stays.
        if (item != null && item.getName() == null) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void remove(LiveEventModel.DataBean.ResultsBean.ListBean item) {
        // indexOf matches with ListBean's equals and takes the first match; an item not in the
        // list gives -1 and nothing changes.
        int position = artistList.indexOf(item);
        if (position > -1) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Looks up the row's views once per inflation; the retry listener is attached here rather than
     * in bind because it does not depend on the item.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {
        public TextView watching, coins;
        public LinearLayout errorLayout, linearParent;
        private ProgressBar loadmore_progress;
        public QuicksandMediumTextView artistName;
        public ImageView imageTitle;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            watching = (TextView) itemView.findViewById(R.id.txt_watching);
            coins = (TextView) itemView.findViewById(R.id.txt_coins);
            artistName = (QuicksandMediumTextView) itemView.findViewById(R.id.txt_artist_name);
            imageTitle = (ImageView) itemView.findViewById(R.id.image_title);
            LinearLayout scheduleDateTime = (LinearLayout) itemView.findViewById(R.id.lnr_schedatetime);
            LinearLayout viewers = (LinearLayout) itemView.findViewById(R.id.lnr_viwers);
            errorLayout = (LinearLayout) itemView.findViewById(R.id.loadmore_errorlayout);
            linearParent = (LinearLayout) itemView.findViewById(R.id.linear_parent);
            loadmore_progress = (ProgressBar) itemView.findViewById(R.id.loadmore_progress);

            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.retryPageLoad();
                }
            });

        }
    }

    /**
     * notifyDataSetChanged rebinds every row, since any footer may need to switch between the
     * progress bar and the retry layout.
     */
    public void updateNoInternet(boolean isInternet) {
        this.isInternet = isInternet;
        notifyDataSetChanged();
    }
}
