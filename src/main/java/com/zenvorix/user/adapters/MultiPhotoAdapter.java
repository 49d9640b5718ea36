/*
 * Supplies ViewPager pages that each show one image of a content item, preferring its cover photo
 * and falling back to its medium thumbnail. instantiateItem inflates a page, starts the image load
 * with a progress bar, routes a tap to the shared ClickItemPosition callback and attaches the page
 * to the container; destroyItem detaches it again. The list and callback come only from the
 * three-argument constructor and are read back through the static getters, so getCount needs an
 * instance built that way.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;

import java.util.List;

public class MultiPhotoAdapter extends PagerAdapter {

    private List<BucketWiseContentObjectData> contentsList;
    private Context mContext;
    private ClickItemPosition clickItemPosition;


    public MultiPhotoAdapter() {
    }

    public MultiPhotoAdapter(Context context, List<BucketWiseContentObjectData> contentsList, ClickItemPosition clickItemPosition) {
        mContext = context;
        this.contentsList = contentsList;
        this.clickItemPosition = clickItemPosition;
    }

    /**
     * Returns the adapter's own list reference, so a caller reads the same list the pager pages
     * through.
     */
    public static List<BucketWiseContentObjectData> getContentsList(MultiPhotoAdapter adapter) {
        return adapter.contentsList;
    }

    public static ClickItemPosition getClickItemPosition(MultiPhotoAdapter adapter) {
        return adapter.clickItemPosition;
    }

    @Override
    public int getCount() {
        // The page count follows the list size at call time, so a caller that changes the list
        // must tell the pager before counts and pages match again.
        return contentsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so matching is by identity;
        // the cast expects the page root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = AppHelpers.inflateLayout(container, R.layout.item_pager_multi_photo, container, false);
        ImageView ivMultiPhoto = view.findViewById(R.id.iv_item_multi_photo);
        ProgressBar p2BItemPagerMultiPhoto = view.findViewById(R.id.pb_imageLoader);
        // A non-empty photo_cover wins, and photo_thumb_m is tried only when the cover is null or
        // empty; if both are empty, no load starts and the progress bar stays as inflated.
        if (contentsList.get(position).photo_cover != null && contentsList.get(position).photo_cover.length() > 0) {
            ImageUtils.loadImage(ivMultiPhoto, contentsList.get(position).photo_cover, p2BItemPagerMultiPhoto);
        } else {
            if (contentsList.get(position).photo_thumb_m != null && contentsList.get(position).photo_thumb_m.length() > 0) {
                ImageUtils.loadImage(ivMultiPhoto, contentsList.get(position).photo_thumb_m, p2BItemPagerMultiPhoto);
            }
        }
        ivMultiPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets 0 for both leading arguments plus the item at the position
                // captured when this page was built.
                clickItemPosition.clickOnItem(0, 0, contentsList.get(position));
            }
        });
        // PagerAdapter requires the page to be attached here; the same view is then returned as
        // the page key.
        container.addView(view);
        return view;

    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so after a restore the pager rebuilds its pages from the current
        // list.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * The container is cast to ViewPager, so this adapter expects to be set on a ViewPager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
