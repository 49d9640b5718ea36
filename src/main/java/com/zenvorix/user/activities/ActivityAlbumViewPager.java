/*
 * Shows a list of album items full screen in a ViewPager, opening at a chosen index, and keeps the
 * hot and cold like counts under the pager in step with the visible page. The items and the start
 * index arrive as the intent extras OBJ_DATA and POSITION. Tapping a page whose item has a coin
 * price and is not yet bought opens the pay dialog. When that purchase succeeds,
 * contentPurchaseResponse redraws the pages and broadcasts ActivityArtistProfile.ACTION so other
 * screens can react.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.MultiPhotoAdapterThree;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityAlbumViewPager extends FadeAnimActivity implements ContentPurchaseResponse {
    private Context mContext;
    private TextView tvHotCount, tvColdCount, tvImageCaption;
    private ImageView imgBack;
    private ViewPager viewPager_Content;
    private MultiPhotoAdapterThree multiPhotoAdapterTwo;
    private List<BucketWiseContentObjectData> bucketWiseContentObjectDataList = new ArrayList<BucketWiseContentObjectData>();
    /**
     * Index of the page to open first; it is 0 unless the intent supplies POSITION.
     */
    private int position=0;
    private String screenName = "Activity Album View Pager";

    /**
     * Refresh liked details.
     *
     * @param pager    the pager
     * @param position the position
     */
    public static void refreshLikedDetails(ActivityAlbumViewPager pager, int position) {
        // Static entry point used by the page listener; it only forwards to the instance method.
        pager.updateLikedDetails(position);
    }

    /**
     * Init view.
     */
    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        viewPager_Content = findViewById(R.id.viewPager_Content);
        tvHotCount = findViewById(R.id.tvHotCount);
        tvColdCount = findViewById(R.id.tvColdCount);
        tvImageCaption = findViewById(R.id.tvImageCaption);

        // Without extras the list stays empty and the pager starts at 0.
        if (getIntent() != null && getIntent().getExtras() != null){
            bucketWiseContentObjectDataList = getIntent().getParcelableArrayListExtra("OBJ_DATA");
            position = getIntent().getExtras().getInt("POSITION");
        }
        // Uses mContext, so onCreate must set it before calling initView.
        multiPhotoAdapterTwo = new MultiPhotoAdapterThree(mContext, bucketWiseContentObjectDataList, new ClickItemPosition() {
            @Override
            public void clickOnItem(int position, int clickPosition, Object object) {
                if (object != null){
                    List<BucketWiseContentObjectData> tempList = (List<BucketWiseContentObjectData>) object;
                    BucketWiseContentObjectData objectData = tempList.get(clickPosition);
                    // An item counts as paid only when coins is non-null, non-empty and not 0.
                    // Coins 5 on an unbought item opens the dialog, while 0 or an empty value does
                    // nothing. This activity receives the purchase result through
                    // contentPurchaseResponse.
                    if ((objectData.coins != null) && (!objectData.coins.equals("")) && (!objectData.coins.equals("0"))) {
                        if (!Utils.isContentPurchased(objectData._id)) {
                            Utils.showDialogPayNow(ActivityAlbumViewPager.getPagerContext(ActivityAlbumViewPager.this), ActivityAlbumViewPager.this, objectData);
                        }
                    }
                }
            }
        });

        ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshLikedDetails(ActivityAlbumViewPager.this, position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager_Content.setOnPageChangeListener(viewPagerPageChangeListener);
        viewPager_Content.setAdapter(multiPhotoAdapterTwo);
        viewPager_Content.setCurrentItem(position);
        // Fills the counts for the opening page directly, because the ViewPager reports no
        // selection when the page is already current, as with position 0.
        viewPagerPageChangeListener.onPageSelected(viewPager_Content.getCurrentItem());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Update liked details.
     *
     * @param position the position
     */
    private void updateLikedDetails(int position){
        // Missing counts show as 0. For example, a null hot_like_count and a cold_like_count of 12
        // display as 0 and 12.
        if (bucketWiseContentObjectDataList.get(position) != null) {
            BucketWiseContentObjectData objectData = bucketWiseContentObjectDataList.get(position);
            tvHotCount.setText(objectData.hot_like_count==null?"0":objectData.hot_like_count);
            tvColdCount.setText(objectData.cold_like_count==null?"0":objectData.cold_like_count);
        }
    }

    /**
     * Get pager context context.
     *
     * @param pager the pager
     * @return the context
     */
    public static Context getPagerContext(ActivityAlbumViewPager pager){
        // mContext is the activity itself, set in onCreate.
        return pager.mContext;
    }

    @Override
    public void contentPurchaseResponse(boolean isPurchased, int totalCoins) {
        // A failed purchase changes nothing on screen.
        if (isPurchased) {
            // Redraws the pages so they reflect the new purchase state.
            multiPhotoAdapterTwo.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.setAction(ActivityArtistProfile.ACTION);
            sendBroadcast(intent);
        }
    }

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_view_pager);
        mContext = this;
        initView();
    }

    @Override
    public void onResume() {
        // Both reports run every time this screen returns to the foreground, not only when it
        // first opens.
        Utils.setFirebaseAndGA(screenName);
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        super.onResume();
    }
}
