/*
 * Shows a full-screen AdMob interstitial as soon as the activity opens. onCreate starts the Mobile
 * Ads SDK, then requests an interstitial for the ad unit id in the string resources. The load
 * callback shows the ad the moment it arrives, or clears the reference if loading fails.
 */
package com.zenvorix.user.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zenvorix.user.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityAdMob extends RazrActivity{

    /**
     * Holds the last loaded ad. It is null until onAdLoaded runs, and again after a failed load.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_mob);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The load starts right away rather than inside onInitializationComplete, so it does not
        // wait for SDK initialization to finish.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ad_unit_id_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(ActivityAdMob.this);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        String error = loadAdError.getMessage();
                        // No retry follows a failed load, so the activity stays without an ad.
                        mInterstitialAd = null;
                    }
                });
    }
}
