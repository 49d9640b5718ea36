/*
 * Backs a paged RecyclerView of upcoming content cards. The host fills contentsList through add,
 * addAll and addLoadingFooter, and trims it with remove, removeLoadingFooter and clear, each
 * reporting the exact insert or removal to the view. A row whose _id is null acts as the paging
 * footer: it shows a spinner while isInternet is true and a tappable retry layout otherwise, and
 * tapping that layout calls mCallback.retryPageLoad. Rows with an _id show a photo or video
 * thumbnail, a name and a caption, and tapping a video thumbnail forwards the whole list to
 * clickItemPosition.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.common.ReadMoreOption;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ComingSoonAdapter extends RecyclerView.Adapter<ComingSoonAdapter.ViewHolder> {

    /**
     * Decides how footer rows look; only updateNoInternet changes it, and that call rebinds every
     * row.
     */
    private boolean isInternet=true;

    private PaginationAdapterCallback mCallback;
    /**
     * Set through setScreenName; none of this adapter's own methods read it.
     */
    public String screenName = "";


    /**
     * Positions in this list are adapter positions, and any element whose _id is null is drawn as
     * the footer. When it comes from the second constructor, the caller holds the same list.
     */
    public List<BucketWiseContentObjectData> contentsList;

    private ReadMoreOption readMoreOption;
    private Context context;
    private ClickItemPosition clickItemPosition;
    private String TOKEN;
    private Integer likeCount;
    /**
     * Starts with an empty list, so rows appear only through add, addAll or addLoadingFooter.
     */
    public ComingSoonAdapter(PaginationAdapterCallback callback, Context context, ClickItemPosition position) {
        mCallback = callback;
        this.contentsList = new ArrayList<>();
        this.context = context;
        this.clickItemPosition = position;
        // Ids equal positions, so an id follows the slot and not the content in it; ids are not stable.
        setHasStableIds(false);
        readMoreOption = new ReadMoreOption.Builder(context).build();
    }

    /**
     * Keeps the caller's list as is, so changes the caller makes to it reach the screen only after
     * a notify call.
     */
    public ComingSoonAdapter(PaginationAdapterCallback callback, Context context, List<BucketWiseContentObjectData> contentList, ClickItemPosition position) {
        mCallback = callback;
        this.context = context;
        this.contentsList = contentList;
        this.clickItemPosition = position;
        setHasStableIds(false);
        readMoreOption = new ReadMoreOption.Builder(context).build();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets its own view type, so a holder created for one position is reused only
     * at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ComingSoonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent,R.layout.item_coming_soon,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComingSoonAdapter.ViewHolder holder, int i) {
        // A null element is skipped entirely, and its holder keeps whatever it showed before.
        BucketWiseContentObjectData row = contentsList.get(i);
        if (row != null) {
            if (row._id != null) {
                holder.getPbFooter().setVisibility(View.GONE);
                holder.getLoadmoreErrorlayout().setVisibility(View.GONE);
                holder.getCardView().setVisibility(View.VISIBLE);
                initialiseViewHolder(holder,i, row);
            } else {
                // Footer row: with a connection it shows only the spinner, and without one it
                // shows only the retry layout, so exactly one of the three parts is visible.
                if (isInternet){
                    holder.getPbFooter().setVisibility(View.VISIBLE);
                    holder.getLoadmoreErrorlayout().setVisibility(View.GONE);
                    holder.getCardView().setVisibility(View.GONE);
                }else {
                    holder.getPbFooter().setVisibility(View.GONE);
                    holder.getLoadmoreErrorlayout().setVisibility(View.VISIBLE);
                    holder.getCardView().setVisibility(View.GONE);
                    // The ViewHolder constructor already wires this click; setting it again here
                    // leads to the same retryPageLoad call.
                    holder.getLoadmoreErrorlayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCallback.retryPageLoad();
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return contentsList == null ? 0 : contentsList.size();
    }

    private void initialiseViewHolder(ComingSoonAdapter.ViewHolder holder,int i, BucketWiseContentObjectData row) {
        try {

            //Content type checking
            if(row.type!=null)
                switch(row.type) {
                    // Photos hide the play badge and load through loadImage2, which also receives
                    // the main progress bar. Videos show the badge and load a cover. Any other
                    // non-null type hides both the badge and the progress bar, and a null type
                    // skips the switch and changes neither.
                    case "photo":
                        holder.getIvPlayVideo().setVisibility(View.GONE);
                        setPhotoContent(row, holder);
                        break;
                    case "video":
                        holder.getIvPlayVideo().setVisibility(View.VISIBLE);
                        setVideoContent(row, holder);
                        break;
                        default:
                            holder.getIvPlayVideo().setVisibility(View.GONE);
                            holder.getMainProgress().setVisibility(View.GONE);
                }


            // Null or empty text clears the view, so a holder does not keep text from an earlier
            // bind.
            if (row.name != null && row.name.length() > 0) {
                holder.nameText.setText(row.name);
                readMoreOption.addReadMoreTo(holder.nameText, row.name);
            } else
                holder.nameText.setText("");

            if (row.caption != null && row.caption.length() > 0) {
                holder.descText.setText(row.caption);
                readMoreOption.addReadMoreTo(holder.descText, row.caption);
            } else
                holder.descText.setText("");


        } catch (Exception e) {
            e.printStackTrace();

            // Any failure while filling the row falls back to the placeholder image, and the click
            // listener below is still attached.
            holder.getIvCountryPhoto().setImageResource(R.drawable.ic_placeholder);
        }
        setListener(holder,holder.getAdapterPosition());
    }

    /**
     * The click reads the holder's adapter position at tap time rather than at bind time, so it
     * follows the row when inserts or removals shift it.
     */
    private void setListener(ComingSoonAdapter.ViewHolder holder, int position) {

        holder.getIvCountryPhoto().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position =holder.getAdapterPosition();
                // A position of -1 means the holder has no current position, so the tap is
                // ignored. Only video rows react, passing code 1 and the full list to
                // clickItemPosition.
                if(position>-1) {
                    if (contentsList.get(position).type != null)
                        switch (contentsList.get(position).type) {
                            case "video":
                                clickItemPosition.clickOnItem(1, holder.getAdapterPosition(), contentsList);
                                break;
                        }
                }
            }
        });
    }

    private void setPhotoContent(BucketWiseContentObjectData row, ComingSoonAdapter.ViewHolder holder) {
        //noinspection ConstantConditions
        ImageUtils.loadImage2(holder.getIvCountryPhoto(), Utils.getPhotoFromContent(row), holder.getMainProgress());
    }

    private void setVideoContent(BucketWiseContentObjectData row, ComingSoonAdapter.ViewHolder holder) {
        // Null fields fall back to the player type "internal" and to empty strings for the cover
        // and the embed code.
        ImageUtils.loadYouTubeVideoImage(holder.getIvCountryPhoto(),
                row.player_type == null ? "internal" : row.player_type, row.video_cover == null ? "" : row.video_cover,
                row.embed_code == null ? "" : row.embed_code);
    }

    public void add(BucketWiseContentObjectData countryObjectData) {
        contentsList.add(countryObjectData);
        // The new element sits at index size - 1. For example, adding to a list of 4 reports an
        // insert at position 4.
        notifyItemInserted(contentsList.size() - 1);
    }

    /**
     * Each element is inserted and notified one at a time.
     */
    public void addAll(List<BucketWiseContentObjectData> countryResultData) {
        for (BucketWiseContentObjectData result : countryResultData) {
            add(result);
        }
    }

    public void addLoadingFooter() {
        // An empty object has a null _id, which onBindViewHolder draws as the footer and
        // removeLoadingFooter looks for.
        add(new BucketWiseContentObjectData());
    }

    public void clear() {

        // Removes from the front one element at a time, so each removal is reported at position 0.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public BucketWiseContentObjectData getItem(int position) {
        return contentsList.get(position);
    }

    public void remove(BucketWiseContentObjectData countryResultData) {
        // indexOf finds the first equal element, so with duplicates the earliest one is removed.
        int position = contentsList.indexOf(countryResultData);
        if (position > -1) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeLoadingFooter() {
        // Only the last element is checked, and it is removed only when its _id is null, so a real
        // item at the end stays.
        int position = contentsList.size() - 1;
        BucketWiseContentObjectData contentObjectData = getItem(position);
        if (contentObjectData != null) {
            if (contentObjectData._id == null) {
                contentsList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void updateNoInternet(boolean isInternet) {
        this.isInternet=isInternet;
        // Rebinds every row so footers switch between the spinner and the retry layout.
        notifyDataSetChanged();
    }


    /**
     * Looks up its views once. The card and the error layout start hidden until the first bind
     * picks content or footer, and the error layout is wired to retry page loading.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_country_photo, ivPlayVideo;
        private ProgressBar main_progress;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout;
        private CardView cardView;
        public TextView nameText;
        public TextView descText;

        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            pb_footer = view.findViewById(R.id.loadmore_progress);
            cardView.setVisibility(View.GONE);
            loadmore_errorlayout = view.findViewById(R.id.loadmore_errorlayout);
            loadmore_errorlayout.setVisibility(View.GONE);
            iv_country_photo = view.findViewById(R.id.iv_country_photo);
            main_progress = view.findViewById(R.id.main_progress);
            ivPlayVideo = view.findViewById(R.id.ivPlayVideo);

            nameText = view.findViewById(R.id.tv_name);
            descText = view.findViewById(R.id.tvDesc);

            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.retryPageLoad();
                }
            });
        }

        ProgressBar getPbFooter() {
            return pb_footer;
        }

        LinearLayout getLoadmoreErrorlayout() {
            return loadmore_errorlayout;
        }

        CardView getCardView() {
            return cardView;
        }

        public ImageView getIvPlayVideo() {
            return ivPlayVideo;
        }

        ProgressBar getMainProgress() {
            return main_progress;
        }

        ImageView getIvCountryPhoto() {
            return iv_country_photo;
        }


    }
}
