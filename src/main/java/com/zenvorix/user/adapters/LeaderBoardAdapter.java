/*
 * Shows a leaderboard as a paginated RecyclerView whose rows alternate between two mirrored
 * layouts: even positions use the left layout and odd positions the right. Items arrive through
 * add or addAll, and a loading footer is an extra item appended at the end. initalizeRow treats
 * any item with no _id as that footer. It shows the footer as a progress bar while isInternet is
 * true, and otherwise as a retry panel whose tap calls PaginationAdapterCallback.retryPageLoad.
 * Real rows get a name, cover, hot and cold counts and a rank equal to position plus one, and a
 * tap hands the model to ClickItemPosition.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String screenName;
    private List<BucketWiseContentObjectData> artistList;
    private ClickItemPosition clickItemPosition;
    private PaginationAdapterCallback paginationAdapterCallback;
    /**
     * View type codes. They also equal the two possible values of position % 2, which
     * onBindViewHolder relies on when it switches on the position itself.
     */
    private final int LEADERBOARD_LEFT = 0;
    private final int LEADERBOARD_RIGHT = 1;
    /**
     * Chooses how footer rows look: true shows the progress bar, false the retry panel. It starts
     * true, so a footer shows loading until updateNoInternet(false) is called.
     */
    private boolean isInternet = true;

    public LeaderBoardAdapter(Context context, PaginationAdapterCallback paginationAdapterCallback, ClickItemPosition clickItemPosition) {
        this.context = context;
        this.paginationAdapterCallback = paginationAdapterCallback;
        this.artistList = new ArrayList<>();
        this.clickItemPosition = clickItemPosition;
        // getItemId returns the position, which names a slot, not a particular artist, so stable
        // ids stay off.
        setHasStableIds(false);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions (0, 2, 4...) get LEADERBOARD_LEFT and odd ones get LEADERBOARD_RIGHT. For
        // position 3, 3 % 2 is 1, so it gets the right layout.
        if (position % 2 != 1) {
            return LEADERBOARD_LEFT;
        }else{
            return LEADERBOARD_RIGHT;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type inflates its own layout and holder class. initalizeRow later casts to the
        // class matching the position's parity, so this mapping must stay in step with
        // getItemViewType.
        switch (viewType) {
            case LEADERBOARD_LEFT :
                View v = AppHelpers.inflate(parent, R.layout.item_leaderboard_content_left, parent, false);
                return new LeaderBoardAdapter.LeaderBoardViewHolderLeft(v);
            case LEADERBOARD_RIGHT :
                View v1 = AppHelpers.inflate(parent, R.layout.item_leaderboard_content_right, parent, false);
                return new LeaderBoardAdapter.LeaderBoardViewHolderRight(v1);
        }
        View v = AppHelpers.inflate(parent, R.layout.item_leaderboard_content_right, parent, false);
        return new LeaderBoardAdapter.LeaderBoardViewHolderRight(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the position's parity rather than on holder.getItemViewType(). The two agree
        // only because getItemViewType uses the same rule. Changing one without the other would
        // make initalizeRow cast to the wrong holder class and throw ClassCastException.
        switch (position % 2) {
            case LEADERBOARD_LEFT:
                initalizeRow(holder, LEADERBOARD_LEFT, position);
                break;
            case LEADERBOARD_RIGHT:
                initalizeRow(holder, LEADERBOARD_RIGHT, position);
                break;
        }
    }

    /**
     * Holder for even rows. It holds both the artist views and the footer views (progress bar and
     * retry panel), and initalizeRow toggles their visibility to show one or the other.
     */
    public class LeaderBoardViewHolderLeft extends RecyclerView.ViewHolder {
        private TextView txt_model_name, tv_cold_count, tv_hot_count,txt_rank;
        private ImageView iv_content, ic_badge_icon;
        private LinearLayout linear_model_view, linear_parent;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout;

        public LeaderBoardViewHolderLeft(@NonNull View view) {
            super(view);

            txt_rank = view.findViewById(R.id.txt_rank);
            linear_parent = view.findViewById(R.id.linear_parent);
            iv_content = view.findViewById(R.id.iv_content);
            ic_badge_icon = view.findViewById(R.id.ic_badge_icon);
            tv_hot_count = view.findViewById(R.id.tv_hot_count);
            tv_cold_count = view.findViewById(R.id.tv_cold_count);
            pb_footer = view.findViewById(R.id.loadmore_progress);
            linear_model_view = view.findViewById(R.id.linear_model_view);
            loadmore_errorlayout = view.findViewById(R.id.loadmore_errorlayout);
            // Stays hidden until initalizeRow decides the row is a footer while the network is
            // flagged as down.
            loadmore_errorlayout.setVisibility(View.GONE);
            txt_model_name = view.findViewById(R.id.txt_model_name);

            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paginationAdapterCallback.retryPageLoad();
                }
            });
        }
    }

    /**
     * Holder for odd rows, with the same fields as the left holder over the right-hand layout. Its
     * retry panel also starts hidden, and a tap on it asks the pagination callback to reload the
     * page.
     */
    public class LeaderBoardViewHolderRight extends RecyclerView.ViewHolder {

        private TextView txt_model_name, tv_cold_count, tv_hot_count,txt_rank;
        private ImageView iv_content, ic_badge_icon;
        private LinearLayout linear_model_view, linear_parent;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout;

        public LeaderBoardViewHolderRight(@NonNull View view) {
            super(view);

            pb_footer = view.findViewById(R.id.loadmore_progress);
            loadmore_errorlayout = view.findViewById(R.id.loadmore_errorlayout);
            loadmore_errorlayout.setVisibility(View.GONE);
            txt_rank = view.findViewById(R.id.txt_rank);
            linear_parent = view.findViewById(R.id.linear_parent);
            linear_model_view = view.findViewById(R.id.linear_model_view);
            iv_content = view.findViewById(R.id.iv_content);
            ic_badge_icon = view.findViewById(R.id.ic_badge_icon);
            tv_hot_count = view.findViewById(R.id.tv_hot_count);
            tv_cold_count = view.findViewById(R.id.tv_cold_count);
            txt_model_name = view.findViewById(R.id.txt_model_name);

            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paginationAdapterCallback.retryPageLoad();
                }
            });
        }
    }

    /**
     * Appends to the end and notifies only that slot, so in a list of 5 items the new one is
     * announced at position 5.
     */
    public void add(BucketWiseContentObjectData r) {
        artistList.add(r);
        notifyItemInserted(artistList.size() - 1);
    }

    /**
     * The parameter shadows the field. Each incoming item goes through add, so with 3 items
     * present and 2 arriving, insertions are notified at 3 and then at 4.
     */
    public void addAll(List<BucketWiseContentObjectData> artistList) {
        for (BucketWiseContentObjectData result : artistList) {
            add(result);
        }
    }

    /**
     * Rebinds every row so that any footer switches between the progress bar and the retry panel.
     * Real rows are redrawn as well.
     */
    public void updateNoInternet(boolean netConnectivity) {
        isInternet = netConnectivity;
        notifyDataSetChanged();
    }

    public void remove(BucketWiseContentObjectData r) {
        // indexOf finds the first entry equal to r. When nothing matches, the list is left
        // unchanged and no notification is sent.
        int position = artistList.indexOf(r);
        if (position > -1) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes from the front one item at a time, sending a separate removal notice for
        // position 0 each time until the list is empty.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public BucketWiseContentObjectData getItem(int position) {
        return artistList.get(position);
    }

    public void addLoadingFooter() {
        // The footer is a blank model appended like any other item. It counts in getItemCount and
        // takes the layout of its position's parity.
        add(new BucketWiseContentObjectData());
    }

    public void removeLoadingFooter() {
        // Looks only at the last item and expects the list to be non-empty, since get(-1) throws
        // IndexOutOfBoundsException. Here the footer is recognized by a null first_name, while
        // initalizeRow recognizes it by a null _id.
        int position = artistList.size() - 1;
        BucketWiseContentObjectData result = getItem(position);

        if (result != null && result.first_name == null) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Initalize the row bydesign type
     */

    private void initalizeRow(RecyclerView.ViewHolder mainHolder, int rowType, int position) {
        // A row counts as the footer when its model is null or has no _id; otherwise it is a real
        // artist row. Each branch sets the visibility of all three areas, because holders are
        // recycled among rows of the same parity and may still show an earlier item's state.
        BucketWiseContentObjectData dashBoardModel = artistList.get(position);
        switch (rowType) {
            case LEADERBOARD_LEFT:
                LeaderBoardViewHolderLeft holder = (LeaderBoardViewHolderLeft) mainHolder;
                if (dashBoardModel != null && dashBoardModel._id != null) {
                    holder.pb_footer.setVisibility(View.GONE);
                    holder.loadmore_errorlayout.setVisibility(View.GONE);
                    holder.linear_model_view.setVisibility(View.VISIBLE);

                    setRowData(dashBoardModel, holder.txt_model_name, holder.iv_content, holder.tv_hot_count,holder.tv_cold_count,holder.txt_rank,holder.linear_parent,holder.ic_badge_icon,position);
                } else {
                    if (isInternet) {
                        holder.pb_footer.setVisibility(View.VISIBLE);
                        holder.loadmore_errorlayout.setVisibility(View.GONE);
                        holder.linear_model_view.setVisibility(View.GONE);
                    } else {
                        holder.pb_footer.setVisibility(View.GONE);
                        holder.loadmore_errorlayout.setVisibility(View.VISIBLE);
                        holder.linear_model_view.setVisibility(View.GONE);
                    }

                }
                break;

            case LEADERBOARD_RIGHT:
                LeaderBoardViewHolderRight holder2 = (LeaderBoardViewHolderRight) mainHolder;
                if (dashBoardModel != null && dashBoardModel._id != null) {
                    holder2.pb_footer.setVisibility(View.GONE);
                    holder2.loadmore_errorlayout.setVisibility(View.GONE);
                    holder2.linear_model_view.setVisibility(View.VISIBLE);

                    setRowData(dashBoardModel, holder2.txt_model_name, holder2.iv_content, holder2.tv_hot_count,holder2.tv_cold_count,holder2.txt_rank,holder2.linear_parent,holder2.ic_badge_icon,position);
                } else {
                    if (isInternet) {
                        holder2.pb_footer.setVisibility(View.VISIBLE);
                        holder2.loadmore_errorlayout.setVisibility(View.GONE);
                        holder2.linear_model_view.setVisibility(View.GONE);
                    } else {
                        holder2.pb_footer.setVisibility(View.GONE);
                        holder2.loadmore_errorlayout.setVisibility(View.VISIBLE);
                        holder2.linear_model_view.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    private void setRowData(BucketWiseContentObjectData model, TextView txt_model_name, ImageView iv_model_cover, TextView tv_hot_count,TextView tv_cold_count,TextView txt_rank,LinearLayout linear_parent, ImageView ic_badge_icon, int position) {

        // Builds the display name from first_name (null becomes empty), adding a space and
        // last_name only when last_name is non-empty. For example, "Ana" and "Lee" give "Ana Lee",
        // "Ana" and null give "Ana", and null and "Lee" give " Lee".
        String name = model.first_name != null ? model.first_name : "";

        String lastName = model.last_name;

        if(lastName!=null && lastName.length()>0){
            name = AppHelpers.concatBuilder(name, " ").append(model.last_name).toString();
        }

        txt_model_name.setText(name);
        ImageUtils.loadImage(iv_model_cover, model.photo_cover);

        Utils.formatLikeCounts(tv_hot_count,model.hot_like_count);
        Utils.formatLikeCounts(tv_cold_count,model.cold_like_count);

        // Every real row hides the badge and shows the rank, resetting whatever a recycled holder
        // showed before.
        ic_badge_icon.setVisibility(View.GONE);

        txt_rank.setVisibility(View.VISIBLE);

        // The rank comes from the bound position, not from the model: position 0 shows "1" and
        // position 9 shows "10".
        txt_rank.setText((position+1)+"");

        // The listener captures this model, so a tap reports the item bound here. Both position
        // arguments are passed as 0.
        linear_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickItemPosition.clickOnItem(0, 0, model);
            }
        });
    }


}
