/*
 * Builds ViewPager banner pages for photo and video content items, each with a zoomable photo
 * preview or a video cover, a paid-lock overlay and an album badge with a count. instantiateItem
 * picks a branch by the item's type and checks coins and purchase state to choose a plain or
 * blurred image. It writes the resulting locked flag back onto the list item and attaches the page
 * at child index 0. Taps on the video cover open the video through Utils. Taps on the lock overlay
 * go to the ClickItemPosition callback with a type code, the position and the whole list. The
 * fields are public, so callers can reassign the list or the callback between binds.
 */
package com.zenvorix.user.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenvorix.user.R;
import com.zenvorix.user.common.TouchImageView;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.List;

public class MultiPhotoAdapterThree extends PagerAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    public List<BucketWiseContentObjectData> contentsList;
    public ClickItemPosition clickItemPosition;


    public MultiPhotoAdapterThree(Context context, List<BucketWiseContentObjectData> contentsList, ClickItemPosition clickItemPosition) {
        this.contentsList = contentsList;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.clickItemPosition = clickItemPosition;
    }

    @Override
    public int getCount() {
        return contentsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_banner_pager_three, container, false);
        ImageView iv_unlocked = view.findViewById(R.id.iv_unlocked);
        ImageView iv_is_album = view.findViewById(R.id.iv_is_album);
        TextView tv_album_count = view.findViewById(R.id.tv_album_count);
        ImageView iv_item_type = view.findViewById(R.id.iv_country_photo);
        // The preview is cast to TouchImageView, so the layout must declare iv_preview as that
        // class; it is visible only for photos.
        ImageView iv_preview = (TouchImageView) view.findViewById(R.id.iv_preview);
        ProgressBar main_progress = view.findViewById(R.id.main_progress);
        ImageView iv_play_video = view.findViewById(R.id.ivPlayVideo);
        RelativeLayout rl_locker = view.findViewById(R.id.relative_paid_lock);
        final BucketWiseContentObjectData objectData = contentsList.get(position);
        // A null entry still gets an attached page, but none of its widgets are set up, so the
        // pager still has a view for that position.
        if (objectData == null) {
            container.addView(view, 0);
            return view;
        }
        try {
            if (objectData.type != null) {
                switch (objectData.type) {
                    case "photo":
                        iv_preview.setVisibility(View.VISIBLE);
                        iv_item_type.setVisibility(View.GONE);
                        iv_play_video.setVisibility(View.GONE);
                        // coins is a numeric string, and a value above zero marks paid content.
                        // Example: coins "5" with _id not purchased shows the lock and a blurred
                        // image, while coins "0" or null shows the plain image with no lock. A
                        // non-numeric coins throws inside parseInt and lands in the catch below,
                        // which skips the album badge and count setup.
                        if (objectData.coins != null && Integer.parseInt(objectData.coins) > 0) {
                            if (Utils.isContentPurchased(objectData._id)) {
                                rl_locker.setVisibility(View.GONE);
                                // locked is stored as the string "false" or "true" on the list
                                // element itself, so the callback sees it, since it receives this
                                // same list.
                                contentsList.get(position).locked = "false";
                                ImageUtils.loadImage2(iv_preview, Utils.getPhotoFromContent(objectData), main_progress);
                            } else {
                                rl_locker.setVisibility(View.VISIBLE);
                                contentsList.get(position).locked = "true";
                                ImageUtils.loadBlurImage2(iv_preview, Utils.getPhotoFromContent(objectData), main_progress);
                            }
                        } else {
                            // Free photos leave the locked field as it was.
                            rl_locker.setVisibility(View.GONE);
                            ImageUtils.loadImage2(iv_preview, Utils.getPhotoFromContent(objectData), main_progress);
                        }
                        break;
                    case "video":
                        // Videos hide the zoomable preview and show their cover in iv_item_type
                        // with a play icon.
                        iv_preview.setVisibility(View.GONE);
                        iv_item_type.setVisibility(View.VISIBLE);
                        iv_play_video.setVisibility(View.VISIBLE);
                        if (objectData.coins != null && Integer.parseInt(objectData.coins) > 0) {
                            if (Utils.isContentPurchased(objectData._id)) {
                                contentsList.get(position).locked = "false";
                                // A missing player_type defaults to "internal", and a missing
                                // video_cover or embed_code becomes an empty string before the
                                // cover loader is called.
                                ImageUtils.loadYouTubeVideoImage(iv_item_type, objectData.player_type != null ? objectData.player_type : "internal",
                                        objectData.video_cover != null ? objectData.video_cover : "", objectData.embed_code != null ? objectData.embed_code : "");
                                rl_locker.setVisibility(View.GONE);
                            } else {
                                contentsList.get(position).locked = "true";
                                ImageUtils.loadYouTubeVideoBlurImage(iv_item_type, objectData.player_type != null ? objectData.player_type : "internal",
                                        objectData.video_cover != null ? objectData.video_cover : "", objectData.embed_code != null ? objectData.embed_code : "");
                                rl_locker.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ImageUtils.loadYouTubeVideoImage(iv_item_type, objectData.player_type != null ? objectData.player_type : "internal",
                                    objectData.video_cover != null ? objectData.video_cover : "", objectData.embed_code != null ? objectData.embed_code : "");
                            rl_locker.setVisibility(View.GONE);
                        }
                        break;
                    // Any other non-null type hides the play icon, the progress bar and the album
                    // icon, but the album check below can show the album icon again.
                    default:
                        iv_play_video.setVisibility(View.GONE);
                        main_progress.setVisibility(View.GONE);
                        iv_is_album.setVisibility(View.GONE);
                        break;
                }
            }
            // The album badge and count appear only when is_album equals "true", ignoring case.
            // The count text is set either way and is left empty when count is null.
            if (objectData.is_album != null && objectData.is_album.length() > 0 && (objectData.is_album.equalsIgnoreCase("true"))) {
                iv_is_album.setVisibility(View.VISIBLE);
                tv_album_count.setVisibility(View.VISIBLE);
            } else {
                iv_is_album.setVisibility(View.GONE);
                tv_album_count.setVisibility(View.GONE);
            }
            if (objectData.count != null) {
                tv_album_count.setText(objectData.count);
            } else {
                tv_album_count.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        iv_item_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at build time. A photo tap does nothing here, and
                // a video tap hands the item and the adapter's context to Utils.openifVideoCopy.
                if (position > -1 && contentsList.get(position).type != null) {
                    switch (contentsList.get(position).type) {
                        case "photo":
                            break;
                        case "video":
                            Utils.openifVideoCopy(mContext, contentsList.get(position));
                            break;
                    }
                }
            }
        });

        rl_locker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lock taps send code 0 for photos and 1 for videos, together with the position
                // and the full list, so the receiver looks the item up itself; other types send
                // nothing.
                if (position > -1 && contentsList.get(position).type != null) {
                    String type = contentsList.get(position).type;
                    switch (type) {
                        case "photo":
                            clickItemPosition.clickOnItem(0, position, contentsList);
                            break;
                        case "video":
                            clickItemPosition.clickOnItem(1, position, contentsList);
                            break;
                    }
                }
            }
        });

        // PagerAdapter requires the page to be attached before it is returned. The view itself is
        // the key that isViewFromObject compares by identity.
        container.addView(view, 0);
        return view;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is kept, and restoreState ignores its input, so pages are rebuilt from
        // contentsList.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removal casts the page key to LinearLayout, so the inflated layout's root is expected to
        // be one.
        container.removeView((LinearLayout) object);
    }

}
