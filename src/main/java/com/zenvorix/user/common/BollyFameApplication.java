/*
 * Sets up process-wide services when the app starts, in the order Android requires.
 * attachBaseContext installs MultiDex before onCreate runs. onCreate then stores the context,
 * configures the image loader, and starts analytics and Remote Config. The static fields set there
 * are read later through getAppContext, getDefaultTracker and the public Firebase fields, so those
 * reads only work after onCreate has finished.
 */
package com.zenvorix.user.common;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zenvorix.user.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class BollyFameApplication extends Application {
   /**
    * The field is volatile so that other threads calling getAppContext see the value written in
    * onCreate. Before onCreate runs it is null.
    */
   private static volatile Context context;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;

    public static Context getAppContext() {
        return BollyFameApplication.context;
    }

    public static void initImageLoader(Context context) {

        // Loads run at priority 3, which is NORM_PRIORITY 5 minus 2. Memory keeps only one size of
        // each image. Disk files are named by MD5 and limited to 52,428,800 bytes. Requests are
        // served LIFO, so the newest one is loaded first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 MiB
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // ImageLoader must be initialized before any display call, which is why onCreate runs this
        // early.
        ImageLoader.getInstance().init(config);
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }


    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // getDefaultTracker builds the tracker lazily. It depends on sAnalytics, which onCreate
        // sets, and it is synchronized so concurrent callers get a single tracker.
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
            sTracker.enableAdvertisingIdCollection(true);
        }
        return sTracker;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The context is assigned first so that any code started by the later steps can already
        // use getAppContext.
        context = this;
        sAnalytics = GoogleAnalytics.getInstance(this);

        initImageLoader(getApplicationContext());
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // These XML defaults are what getters return until fetched values are activated. Both
        // settings calls are asynchronous and their Tasks are not awaited.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }
    

}
