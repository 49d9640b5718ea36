/*
 * Shows one of two ready-made video lists in a fragment, picked by the "FLAG" argument that
 * getInstance sets. When the view is built, initViews reads the list from static fields of
 * VideoViewAllActivity and tags each item's flag field. It then fills a VideosRecyclerAdapter and
 * shows it as one column for "Episodes" or a three-column grid for "More Like This". The fragment
 * is the adapter's callback, and item clicks come back through clickOnItem, which forwards them to
 * the host captured in onAttach, so onAttach must run before any click.
 */
package com.zenvorix.user.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.adapters.VideosRecyclerAdapter;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.GridSpacingItemDecoration;

import java.util.List;

public class VideoViewEpisodes extends Fragment implements PaginationAdapterCallback, ContentPurchaseResponse, ClickItemPosition {

    /**
     * Host context saved in onAttach and passed to the adapter and layout managers; it is null
     * until the fragment is attached.
     */
    private Context mContext;
    private RecyclerView rcv_episodes;
    private ProgressBar pb_episodes;
    /**
     * Flag holds the "FLAG" argument once initViews has run; the match against it is
     * case-sensitive.
     */
    private String Flag = "", screenName = "EpisodesScreen";
    /**
     * Same object as mContext, cast in onAttach; it receives every forwarded item click.
     */
    private ClickItemPosition clickItemPosition;
    private ProgressBar errorProgressBar;

    public VideoViewEpisodes() {
    }

    /**
     * Creates a new fragment whose arguments carry the given flag under "FLAG".
     *
     * @param flag which list to show ("Episodes" or "More Like This")
     * @return the new fragment
     */
    public VideoViewEpisodes getInstance(String flag) {
        // A separate fragment is built rather than this one being set up, so callers must use the
        // returned object, not the receiver.
        VideoViewEpisodes videoViewEpisodes = new VideoViewEpisodes();
        Bundle bundle = new Bundle();
        bundle.putString("FLAG", flag);
        videoViewEpisodes.setArguments(bundle);
        return videoViewEpisodes;
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        // The cast throws ClassCastException unless the host activity implements
        // ClickItemPosition, so any activity hosting this fragment must implement it.
        clickItemPosition = (ClickItemPosition) context;
        super.onAttach(context);
    }

    @Override
    @TargetApi(23)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_episodes, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        pb_episodes = root.findViewById(R.id.pb_episodes);
        rcv_episodes = root.findViewById(R.id.rcv_episodes);

        // With no arguments, no "FLAG" entry, or a flag matching neither label, nothing is bound
        // and both views keep the visibility the layout gives them.
        if (getArguments() != null) {
            Flag = getArguments().getString("FLAG");
            if (Flag != null) {
                if (Flag.equals("Episodes")) {
                    List<BucketWiseContentObjectData> episodesPlayList = VideoViewAllActivity.episodesPlayList;
                    // A null or empty list likewise binds nothing, so the progress bar is not
                    // hidden.
                    if (episodesPlayList != null && episodesPlayList.size() != 0) {
                        VideosRecyclerAdapter adapter = new VideosRecyclerAdapter(this, mContext, this, "Episodes");
                        for (BucketWiseContentObjectData bucketWiseContentObjectData : VideoViewAllActivity.episodesPlayList) {
                            // This writes into the objects held by VideoViewAllActivity, so the
                            // tag stays on them after this fragment is gone; the adapter gets
                            // "Episodes" as its label while items carry "episodes".
                            bucketWiseContentObjectData.flag = "episodes";
                            adapter.add(bucketWiseContentObjectData);
                        }
                        // Every item is added before the adapter is attached, so the RecyclerView
                        // sees the full list on its first layout.
                        adapter.notifyDataSetChanged();
                        pb_episodes.setVisibility(View.GONE);
                        rcv_episodes.setVisibility(View.VISIBLE);
                        rcv_episodes.setLayoutManager(new LinearLayoutManager(mContext));
                        // Tells RecyclerView that its own size does not change with adapter
                        // content, so item changes need not trigger a relayout of the list view
                        // itself.
                        rcv_episodes.setHasFixedSize(true);
                        rcv_episodes.setAdapter(adapter);
                    }
                } else if (Flag.equals("More Like This")) {
                    List<BucketWiseContentObjectData> moreContentPlayList = VideoViewAllActivity.MoreContentPlayList;
                    if (moreContentPlayList != null && moreContentPlayList.size() != 0) {
                        VideosRecyclerAdapter adapter = new VideosRecyclerAdapter(this, mContext, this, "More Like This");
                        for (BucketWiseContentObjectData bucketWiseContentObjectData : VideoViewAllActivity.MoreContentPlayList) {
                            bucketWiseContentObjectData.flag = "More";
                            adapter.add(bucketWiseContentObjectData);
                        }
                        adapter.notifyDataSetChanged();
                        pb_episodes.setVisibility(View.GONE);
                        rcv_episodes.setVisibility(View.VISIBLE);
                        // The decoration below gets the same count of 3, so its spacing matches
                        // these columns.
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                        rcv_episodes.setLayoutManager(layoutManager);
                        rcv_episodes.setHasFixedSize(true);
                        rcv_episodes.addItemDecoration(new GridSpacingItemDecoration(3, 10, true, 0));
                        rcv_episodes.setAdapter(adapter);
                    }

                }

            }
        }
    }

    /**
     * Empty body: a retry request from the adapter has no effect here.
     */
    @Override
    public void retryPageLoad() {

    }

    /**
     * Empty body: purchase results reported to this fragment are ignored.
     */
    @Override
    public void contentPurchaseResponse(boolean success, int notifyFrom) {
    }

    @Override
    public void clickOnItem(int position, int postion1, Object o) {
        // The first position is always replaced by 0 before forwarding; only the second position
        // and the item object pass through unchanged.
        clickItemPosition.clickOnItem(0, postion1, o);

    }
}
