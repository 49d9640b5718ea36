// Stand-in for the Google Mobile Ads SDK (no matching version served): every load succeeds on the main looper with an ad whose show() opens the SDK's full-screen AdActivity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                activity.startActivity(new Intent().setClassName(activity, "com.google.android.gms.ads.AdActivity"));
            }
        }));
    }
}
