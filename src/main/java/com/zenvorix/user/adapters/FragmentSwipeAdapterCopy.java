/*
 * Pages a list of content items in a ViewPager, one row_swipe_image page per item, showing a photo
 * or video cover that is blurred behind a paid lock when the item costs coins and has not been
 * bought. instantiateItem inflates a page, stores its views in shared fields, chooses
 * setPhotoContent or setVideoContent by item type, then calls setListener. The cover helpers and
 * listeners all work through those fields, so they act on the page built most recently. The cover
 * helpers also write each item's locked flag, which the play button checks before
 * clickVideoContent opens the internal player screen.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ExoplayerView;
import com.zenvorix.user.common.TouchImageView;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class FragmentSwipeAdapterCopy extends PagerAdapter {

    // Declare Variables
    private Context context;
    /**
     * Shared with the other view fields below: each instantiateItem call overwrites them with the
     * views of the page it has just inflated.
     */
    private TouchImageView imageView;
    private ArrayList<Integer> arrayList_img;
    /**
     * Holds only items with a non-null _id, in insertion order, and positions here are page
     * positions.
     */
    private ArrayList<BucketWiseContentObjectData> contentsList = new ArrayList<>();
    private LayoutInflater inflater;
    private ProgressBar main_progress;
    private ImageView ivPlayVideo;
    private DisplayImageOptions options;
    private RelativeLayout relative_paid_lock;
    private TextView tv_cost, tv_duration;
    private ClickItemPosition clickItemPosition;

    /**
     * Filters the incoming list through add, so items that are null or lack an _id never become
     * pages. The inflater and display options are ready before any page is built.
     */
    public FragmentSwipeAdapterCopy(Context mContext, ArrayList<BucketWiseContentObjectData> ImageIntArrayList, ClickItemPosition clickItem) {
        this.context = mContext;
        addAll(ImageIntArrayList);
        clickItemPosition = clickItem;
        inflater = LayoutInflater.from(context);
        initImageDisplayLoader();
    }

    /**
     * Skips null items and items without an _id, and notifies the pager after each accepted item,
     * so addAll of 5 valid items fires 5 notifications.
     */
    public void add(BucketWiseContentObjectData content_info) {
        if (content_info == null)
            return;
        if (content_info._id == null)
            return;
        contentsList.add(content_info);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<BucketWiseContentObjectData> stateList) {
        for (BucketWiseContentObjectData state : stateList) {
            add(state);
        }
    }

    /**
     * The cast assumes the root of row_swipe_image is a RelativeLayout, since instantiateItem
     * returns that inflated root as the page key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return contentsList == null ? 0 : contentsList.size();
    }

    public BucketWiseContentObjectData getItem(int position) {
        return this.contentsList.get(position);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        // Every page inflates a fresh view, and nothing is recycled between positions.
        final View itemView = inflater.inflate(R.layout.row_swipe_image, container, false);

        imageView = itemView.findViewById(R.id.iv_swipe);

        main_progress = itemView.findViewById(R.id.main_progress);
        ivPlayVideo = itemView.findViewById(R.id.ivPlayVideo);
        relative_paid_lock = itemView.findViewById(R.id.relative_paid_lock);
        tv_cost = itemView.findViewById(R.id.tv_content_cost);
        tv_duration = itemView.findViewById(R.id.tv_duration);
        // Tapping the paid lock gives the callback a first argument of 0, the page position and
        // the whole list, and leaves the unlock flow to the caller.
        relative_paid_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickItemPosition) {

                    clickItemPosition.clickOnItem(0, position, contentsList);
                }
            }
        });

        // A page is filled only when its item has a non-null type; a null type leaves the cover
        // empty and the progress bar as inflated.
        if (null == contentsList) {
            imageView.setImageResource(R.drawable.gallery_icon);
        } else if (contentsList.get(position).type != null) {
            switch (contentsList.get(position).type) {
                case "photo":
                    ivPlayVideo.setVisibility(View.GONE);
                    setPhotoContent(contentsList.get(position));

                    break;
                case "video":
                    ivPlayVideo.setVisibility(View.VISIBLE);
                    setVideoContent(contentsList.get(position));
                    // The video cover loaders take no progress bar, so the spinner is hidden here
                    // at once, while the photo path passes it to the image loader.
                    main_progress.setVisibility(View.GONE);
                    break;
                default:
                    // Any type other than photo or video gets no cover, only a hidden spinner.
                    main_progress.setVisibility(View.GONE);
            }
        }


        container.addView(itemView, 0);
        // Must run before the next instantiateItem call, because it attaches listeners to the
        // field values of this page.
        setListener(position);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so a match means the same object.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // The pager saves no adapter state, and restoreState above does nothing with what it is
        // given.
        return null;
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory but
     * dropping alpha. The fade runs for 1000 ms, EXIF orientation is applied, and images are
     * cached in memory and on disk.
     */
    private void initImageDisplayLoader() {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(1000))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

    }

    /**
     * Marks the item unlocked so its play button works, then loads the full image the same way as
     * a purchased photo.
     */
    private void loadFreeImageCover(BucketWiseContentObjectData content_info) {
        relative_paid_lock.setVisibility(View.GONE);
        content_info.locked = "false";
        ImageUtils.loadImage2(imageView, Utils.getPhotoFromContent(content_info), main_progress);

    }

    /**
     * A null player_type defaults to internal, and a null cover or embed code becomes an empty
     * string. Unlike the other cover helpers it does not write locked, so the play check sees
     * whatever value the item already had.
     */
    private void loadFreeVideoCover(BucketWiseContentObjectData content_info) {
        ImageUtils.loadYouTubeVideoImage(imageView, content_info.player_type == null ? "internal"
                : content_info.player_type, content_info.video_cover == null ? "" : content_info.video_cover,
                content_info.embed_code == null ? "" : content_info.embed_code);
        relative_paid_lock.setVisibility(View.GONE);
        tv_cost.setVisibility(View.GONE);
    }

    private void setListener(final int position) {
        // Copied into a local so the click below reaches this page's play button even after later
        // pages overwrite the field.
        final ImageView pagePlayVideo = ivPlayVideo;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On video pages a tap on the cover is passed on to the play button, so the same
                // lock check applies.
                if (contentsList.get(position).type != null && contentsList.get(position).type.equals("video")) {
                    pagePlayVideo.callOnClick();
                }
            }
        });
        ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays when locked is null or holds anything but the string true. A page shown
                // through a locked cover helper has locked set to true and does not play.
                if (contentsList.get(position).locked != null) {
                    if (!contentsList.get(position).locked.equals("true")) {
                        clickVideoContent(position);
                    }
                } else {
                    clickVideoContent(position);
                }

            }
        });
    }

    private void setPhotoContent(BucketWiseContentObjectData content_info) {
        // coins must be null or a decimal integer string, since parseInt throws on anything else.
        // For example, coins 50 with no purchase record gives the locked cover, while null, 0 or a
        // negative value counts as free.
        if (content_info.coins != null && Integer.parseInt(content_info.coins) > 0) {
            if (Utils.isContentPurchased(content_info._id)) {
                showUnlockedImageCover(content_info);
            } else {
                showLockedImageCover(content_info);
            }
        } else {
            loadFreeImageCover(content_info);
        }
    }

    private void setVideoContent(BucketWiseContentObjectData content_info) {

        // Shows the duration when it is present. If it is empty and a caption exists, the label is
        // hidden, and if both are empty its visibility stays as inflated.
        if (content_info.duration != null && content_info.duration.length() > 0) {
            tv_duration.setVisibility(View.VISIBLE);
            ViewUtils.setText(tv_duration, content_info.duration);
        } else if (content_info.caption != null && content_info.caption.length() > 0) {
            tv_duration.setVisibility(View.GONE);
        }


        if (content_info.coins != null && Integer.parseInt(content_info.coins) > 0) {
            if (Utils.isContentPurchased(content_info._id)) {
                showUnlockedVideoCover(content_info);
            } else {
                showLockedVideoCover(content_info);
            }
        } else {
            loadFreeVideoCover(content_info);
        }
    }

    private void showLockedImageCover(BucketWiseContentObjectData content_info) {
        relative_paid_lock.setVisibility(View.VISIBLE);
        // With coins 50 the label reads Unlock premium content for 50 coins.
        tv_cost.setText(AppHelpers.newStringBuilder("Unlock premium content for ")
                .append(content_info.coins).append(" coins.").toString());
        content_info.locked = "true";
        ImageUtils.loadBlurImage2(imageView, Utils.getPhotoFromContent(content_info), main_progress);

    }

    private void showLockedVideoCover(BucketWiseContentObjectData content_info) {
        // Set before loading so that the play listener refuses this item.
        content_info.locked = "true";
        ImageUtils.loadYouTubeVideoBlurImage(imageView, content_info.player_type == null ? "internal"
                : content_info.player_type, content_info.video_cover == null ? "" : content_info.video_cover,
                content_info.embed_code == null ? "" : content_info.embed_code);
        relative_paid_lock.setVisibility(View.VISIBLE);

        tv_cost.setText(AppHelpers.newStringBuilder("Unlock premium content for ")
                .append(content_info.coins).append(" coins.").toString());

    }

    private void showUnlockedImageCover(BucketWiseContentObjectData content_info) {
        relative_paid_lock.setVisibility(View.GONE);
        content_info.locked = "false";
        ImageUtils.loadImage2(imageView, Utils.getPhotoFromContent(content_info), main_progress);

    }

    private void showUnlockedVideoCover(BucketWiseContentObjectData content_info) {
        content_info.locked = "false";
        ImageUtils.loadYouTubeVideoImage(imageView, content_info.player_type == null ? "internal"
                : content_info.player_type, content_info.video_cover == null ? "" : content_info.video_cover,
                content_info.embed_code == null ? "" : content_info.embed_code);
        relative_paid_lock.setVisibility(View.GONE);
    }

    /**
     * Only player_type internal with a video_url opens ExoplayerView. A missing URL shows a toast,
     * and other player types do nothing here.
     */
    private void clickVideoContent(int adapterPosition) {
        if (contentsList.get(adapterPosition).player_type != null) {
            switch (contentsList.get(adapterPosition).player_type) {
                case "internal":
                    if (contentsList.get(adapterPosition).video_url != null) {

                        Intent intent = new Intent(context, ExoplayerView.class);
                        // The adapter holds a plain Context that may not be an Activity, and
                        // starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("VIDEO_URL", contentsList.get(adapterPosition).video_url);
                        intent.putExtra("COVER_IMG", (contentsList.get(adapterPosition).video_cover != null) ? contentsList.get(adapterPosition).video_cover : "");
                        intent.putExtra("VIDEO_NAME", (contentsList.get(adapterPosition).name != null) ? contentsList.get(adapterPosition).name : "");
                        intent.putExtra("ITEM_OBJ", contentsList.get(adapterPosition));
                        context.startActivity(intent);
                    } else {

                        Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
