/*
 * Holds process-wide state for the app and sends analytics events. attachBaseContext publishes the
 * instance and installs MultiDex. onCreate stores the application context and sets up Google
 * Analytics, the image loader, Firebase Analytics, Remote Config and Crashlytics in static fields.
 * Each action method fills a Bundle with string parameters and a DateTime stamp, then logs one
 * Firebase event whose Success or Failure name comes from the statusCode argument.
 * mFirebaseAnalytics and sAnalytics are assigned only in onCreate, so the action methods and
 * getDefaultTracker depend on onCreate having run first.
 */
package com.zenvorix.user.utils;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.zenvorix.user.R;
import com.zenvorix.user.models.ContentPurchase.PurchaseResponse;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zenvorix.user.common.Appconstants;

public class RazrApplication extends Application {

    /**
     * Set in attachBaseContext to the instance the platform creates, and handed out by
     * getInstance.
     */
    private static RazrApplication razrApplication;
    /**
     * volatile, so a context written in onCreate on the main thread is visible to other threads
     * calling getAppContext. It is null until onCreate runs.
     */
    private static volatile Context context;
    /**
     * Assigned in onCreate; getDefaultTracker builds its tracker from it.
     */
    private static GoogleAnalytics sAnalytics;
    /**
     * Created lazily by getDefaultTracker and reused on every later call.
     */
    private static Tracker sTracker;
    /**
     * These public static Firebase handles are assigned in onCreate and stay null before then.
     * Every action method uses mFirebaseAnalytics.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static FirebaseCrashlytics crashlytics;
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Returns null if called before onCreate has stored the context.
     */
    public static Context getAppContext() {
        return RazrApplication.context;
    }

    /**
     * Once attachBaseContext has run, this returns the platform-created application. Before that,
     * the null branch builds a separate object that has gone through neither attachBaseContext nor
     * onCreate.
     */
    public static RazrApplication getInstance() {
        if (razrApplication == null) {
            razrApplication = new RazrApplication();
        }
        return razrApplication;
    }

    /**
     * Configures the process-wide Universal Image Loader singleton; onCreate passes it the
     * application context.
     */
    public static void initImageLoader(Context context) {
        // Thread priority is NORM_PRIORITY - 2 = 5 - 2 = 3, below normal work. MD5 file names give
        // each image URI a fixed-length name on disk. The disk cache limit is 50 × 1024 × 1024 =
        // 52,428,800 bytes. LIFO order serves the most recently queued request first.
        // denyCacheImageMultipleSizesInMemory keeps only one decoded size per URI in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void attachBaseContext(Context base) {
        // super must run first so the base context exists before MultiDex reads the APK through
        // it.
        super.attachBaseContext(base);
        // Published here, earlier than onCreate, so getInstance returns this object from the first
        // framework callback onward.
        razrApplication = this;
        // Installs the secondary dex files before onCreate, so classes stored in them can be
        // loaded when onCreate initialises the libraries.
        MultiDex.install(this);
    }

    /**
     * synchronized, so threads asking at the same moment still create only one tracker. The
     * tracker is built from the R.xml.global_tracker configuration, and advertising-ID collection
     * is enabled once, at creation. Call this only after onCreate, because sAnalytics is assigned
     * there.
     */
    synchronized public Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
            sTracker.enableAdvertisingIdCollection(true);
        }
        return sTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getAppContext returns non-null from here on.
        RazrApplication.context = this;
        sAnalytics = GoogleAnalytics.getInstance(this);
        initImageLoader(getApplicationContext());

        //Firebase events
        mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(this);

        //Firebase RemoteConfig
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 seconds lets every fetch go to the server instead of being
        // answered from the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
        // These calls return Tasks that are not awaited here, so the settings and the XML defaults
        // may still be applying when onCreate returns.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        crashlytics = FirebaseCrashlytics.getInstance();
        // Enables Crashlytics report collection at runtime for this app.
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }


    //Firebase event
    //Email Signup success or failure
    public void actionEmailSignUp(String statusCode, String reason, @Nullable String userId) {
        // The event name depends on an exact, case-sensitive match: statusCode "Success" logs
        // emailSignUpSuccess, while "success", "Failed" or any other string logs
        // emailSignUpFailure. A null statusCode throws NullPointerException at the equals call,
        // after the Bundle is built.
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        // A null userId is sent as an empty string, so the Userid parameter is always present.
        // Every method here that takes userId makes the same substitution.
        params.putString("Userid", userId == null ? "" : userId);
        // DateTime is the device clock at the moment of logging, formatted by
        // Utils.dateTimeFormat.
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "emailSignUpSuccess" : "emailSignUpFailure", params);
    }

    //forgotPassword success or failure
    public void actionForgotPassword(String statusCode, String reason, @Nullable String userId) {
        // Uses the same Status/Reason/Userid/DateTime layout and Success test as
        // actionEmailSignUp; only the event names differ.
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "forgotPasswordSuccess" : "forgotPasswordFailure", params);
    }

    //changePassword success or failure
    public void actionChangePassword(String statusCode, String reason, @Nullable String userId) {
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "changePasswordSuccess" : "changePasswordFailure", params);
    }

    //Email SignIn success or failure
    public void actionEmailLogIn(String statusCode, String reason, String loginMechanism, @Nullable String userId) {
        // Email and mobile logins log the same loginSuccess/loginFailure event names. Only the
        // LoginSource value passed by the caller tells them apart in analytics.
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("LoginSource", loginMechanism);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "loginSuccess" : "loginFailure", params);
    }

    //Mobile SignIn success or failure
    public void actionMobileLogIn(String statusCode, String reason, String loginMechanism, @Nullable String userId) {
        // Same keys and event names as actionEmailLogIn; the caller's loginMechanism is the only
        // distinguishing value.
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("LoginSource", loginMechanism);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "loginSuccess" : "loginFailure", params);
    }

    public void actionverifyMobileNumber(String statusCode, String reason, @Nullable String userId) {
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "verifyMobileSuccess" : "verifyMobilFailure", params);
    }

    public void actionUpdateProfile(String statusCode, String reason, @Nullable String userId) {
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "updateProfileSuccess" : "updateProfileFailure", params);
    }

    public void actionContentPurchase(String statusCode, String reason, @Nullable String userId, PurchaseResponse purchaseResponse, String contentId
            , String contentName, String contentType, String commercialType, String bucketCode,String contentCoin) {
        // The nested checks walk purchaseResponse, then data, then purchase. Every branch writes
        // the same keys, but when a level is null the product-id and PRICE values are replaced by
        // a marker naming that level. For example, a response whose data is null logs "dataObject
        // null" for both.
        Bundle params = new Bundle();
        if (purchaseResponse != null) {
            if (purchaseResponse.data != null) {
                if (purchaseResponse.data.purchase != null) {
                    // The event name at the end comes from the statusCode argument, not from
                    // purchaseResponse.status_code. This comparison only picks which branch fills
                    // the Bundle, and both branches write the same keys.
                    if (purchaseResponse.status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                        // A purchase record without an _id logs "productID null" as its product
                        // id.
                        params.putString("content_purchase_product_id", purchaseResponse.data.purchase._id != null ? purchaseResponse.data.purchase._id : "productID null");
                        params.putString("contentId", contentId);
                        params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                        // PRICE carries the coins value from the server's purchase record, while
                        // the "coins" key below carries the caller's contentCoin, so the two
                        // values can differ.
                        params.putString(FirebaseAnalytics.Param.PRICE, purchaseResponse.data.purchase.coins);
                        // CURRENCY is always the fixed label "rupees", whatever the inputs.
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                        params.putString("contentType", contentType);
                        params.putString("commercialType", commercialType);
                        params.putString("bucketCode", bucketCode);
                        params.putString("contentName", contentName);
                        params.putString("coins", contentCoin);
                        params.putString("Status", statusCode);
                        params.putString("Reason", reason);
                        params.putString("Userid", userId == null ? "" : userId);
                    } else {
                        params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                        params.putString("content_purchase_product_id", purchaseResponse.data.purchase._id != null ? purchaseResponse.data.purchase._id : "productID null");
                        params.putString("contentId", contentId);
                        params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                        params.putString(FirebaseAnalytics.Param.PRICE, purchaseResponse.data.purchase.coins);
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                        params.putString("contentType", contentType);
                        params.putString("commercialType", commercialType);
                        params.putString("bucketCode", bucketCode);
                        params.putString("contentName", contentName);
                        params.putString("coins", contentCoin);
                        params.putString("Status", statusCode);
                        params.putString("Reason", reason);
                        params.putString("Userid", userId == null ? "" : userId);
                    }
                } else {
                    params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                    params.putString("content_purchase_product_id", "purchaseObject null");
                    params.putString("contentId", contentId);
                    params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                    params.putString(FirebaseAnalytics.Param.PRICE, "purchaseObject null");
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                    params.putString("contentType", contentType);
                    params.putString("commercialType", commercialType);
                    params.putString("bucketCode", bucketCode);
                    params.putString("contentName", contentName);
                    params.putString("coins", contentCoin);
                    params.putString("Status", statusCode);
                    params.putString("Reason", reason);
                    params.putString("Userid", userId == null ? "" : userId);
                }
            } else {
                params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                params.putString("content_purchase_product_id", "dataObject null");
                params.putString("contentId", contentId);
                params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                params.putString(FirebaseAnalytics.Param.PRICE, "dataObject null");
                params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                params.putString("contentType", contentType);
                params.putString("commercialType", commercialType);
                params.putString("bucketCode", bucketCode);
                params.putString("contentName", contentName);
                params.putString("coins", contentCoin);
                params.putString("Status", statusCode);
                params.putString("Reason", reason);
                params.putString("Userid", userId == null ? "" : userId);
            }
        } else {
            params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
            params.putString("content_purchase_product_id", "purchaseResponseObject null");
            params.putString("contentId", contentId);
            params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
            params.putString(FirebaseAnalytics.Param.PRICE, "purchaseResponseObject null");
            params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
            params.putString("contentType", contentType);
            params.putString("commercialType", commercialType);
            params.putString("bucketCode", bucketCode);
            params.putString("contentName", contentName);
            params.putString("coins", contentCoin);
            params.putString("Status", statusCode);
            params.putString("Reason", reason);
            params.putString("Userid", userId == null ? "" : userId);
        }
        // Success and failure both send the full parameter set; only the event name changes.
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "contentPurchaseSuccess" : "contentPurchaseFailure", params);
    }

    public void actionPurchaseCoins(String productId, String statusCode, String reason, String statusCode2, @Nullable String userId) {
        // productId is logged under content_purchase_product_id, the same key content purchases
        // use, and statusCode2 goes into ErrorCode.
        Bundle params = new Bundle();
        params.putString("content_purchase_product_id", productId);
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("ErrorCode", statusCode2);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "coinPackagePurchaseSuccess" : "coinPackagePurchaseFailure", params);
    }

    public void actionSendGifts(String statusCode, String reason, String sendGiftId, String sendGiftCount, String typeDirectGiftOrReqGift, String artistid, @Nullable String eventId, @Nullable String userId) {
        // eventId is stored as given, so a null eventId yields an EventId key with a null value,
        // unlike Userid, which falls back to an empty string.
        Bundle params = new Bundle();
        params.putString("GiftId", sendGiftId);
        params.putString("GiftCount", sendGiftCount);
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("GiftType", typeDirectGiftOrReqGift);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("ArtistId", artistid);
        params.putString("EventId", eventId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "sendGiftsSuccess" : "sendGiftsFailure", params);
    }

    public void actionSetFollow(String statusCode, String reason, String artistId, String followingStatus, @Nullable String userId) {
        // followingStatus is logged under the FollowingId key.
        Bundle params = new Bundle();
        params.putString("Status", statusCode);
        params.putString("Reason", reason);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("ArtistId", artistId);
        params.putString("FollowingId", followingStatus);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "followArtistSuccess" : "followArtistFailure", params);
    }

    public void actionActivity(String activityName, @Nullable String userId) {
        // Logs the single fixed event activityEntered, with no Success/Failure split. ActivityName
        // is whatever the caller passes.
        Bundle params = new Bundle();
        params.putString("ActivityName", activityName);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("activityEntered", params);
    }

    public void actionLogOut(@Nullable String userId) {
        // Only the user and the timestamp are sent with the logOut event.
        Bundle params = new Bundle();
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("logOut", params);
    }

    public void actionContentSearch(String searchInputId, String searchInputValue, @Nullable String userId) {
        // The search key is stored under ArtistId and the typed text under content_name.
        Bundle params = new Bundle();
        params.putString("ArtistId", searchInputId);
        params.putString("content_name", searchInputValue);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("contentSearch", params);
    }

    public void actionModelSearch(String modelId, String firstName, String lastName, @Nullable String userId) {
        // First and last names are logged as two separate parameters exactly as supplied; nothing
        // here trims or joins them.
        Bundle params = new Bundle();
        params.putString("ArtistId", modelId);
        params.putString("artistFirstName", firstName);
        params.putString("artistLastName", lastName);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("modelSearch", params);
    }

    public void actionClicked(String componentId, @Nullable String userId) {
        // ActionName is always the constant "Clicked", so the clicked element is identified only
        // by UiComponent.
        Bundle params = new Bundle();
        params.putString("UiComponent", componentId);
        params.putString("ActionName", "Clicked");
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("ui_Clicked", params);
    }

    public void actionViewVideo(String id, String contentCoins, String bucketCode,
                                String contentName, String type, String subType,String percentWatched, @Nullable String userId) {
        // Every value, including percentWatched and coins, is sent as a string exactly as the
        // caller formatted it. type is logged as videoType and subType as commercialType.
        Bundle params = new Bundle();
        params.putString("contentId", id);
        params.putString("coins", contentCoins);
        params.putString("bucketCode",bucketCode);
        params.putString("videoName",contentName);
        params.putString("videoType",type);
        params.putString("commercialType",subType);
        params.putString("percentWatched",percentWatched);
        params.putString("Userid", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("viewedVideo", params);
    }

    public void actionOnGalleryItem(String modelId, String starInCount, @Nullable String userId) {
        // modelId and starInCount reuse the GiftId and GiftCount keys of actionSendGifts.
        Bundle params = new Bundle();
        params.putString("GiftId", modelId);
        params.putString("GiftCount", starInCount);
        params.putString("Status", userId == null ? "" : userId);
        params.putString("DateTime", Utils.dateTimeFormat(System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("galleryItemClicked", params);
    }

    public void actionEventPurchase(String statusCode, String reason, @Nullable String userId, PurchaseResponse purchaseResponse, String purchaseEventId
            , String purchseEventName, String contentCoin, String artistId) {
        // Follows the same null walk and marker values as actionContentPurchase, keyed by EventId
        // and eventName with ArtistId added. The event is liveEventPurchaseSuccess only when
        // statusCode is exactly "Success".
        Bundle params = new Bundle();
        if (purchaseResponse != null) {
            if (purchaseResponse.data != null) {
                if (purchaseResponse.data.purchase != null) {
                    if (purchaseResponse.status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                        params.putString("content_purchase_product_id", purchaseResponse.data.purchase._id != null ? purchaseResponse.data.purchase._id : "productID null");
                        params.putString("EventId", purchaseEventId);
                        params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                        params.putString(FirebaseAnalytics.Param.PRICE, purchaseResponse.data.purchase.coins);
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                        params.putString("eventName", purchseEventName);
                        params.putString("coins", contentCoin);
                        params.putString("Status", statusCode);
                        params.putString("Reason", reason);
                        params.putString("Userid", userId == null ? "" : userId);
                        params.putString("ArtistId", artistId);
                    } else {
                        params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                        params.putString("content_purchase_product_id", purchaseResponse.data.purchase._id != null ? purchaseResponse.data.purchase._id : "productID null");
                        params.putString("EventId", purchaseEventId);
                        params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                        params.putString(FirebaseAnalytics.Param.PRICE, purchaseResponse.data.purchase.coins);
                        params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                        params.putString("eventName", purchseEventName);
                        params.putString("coins", contentCoin);
                        params.putString("Status", statusCode);
                        params.putString("Reason", reason);
                        params.putString("Userid", userId == null ? "" : userId);
                        params.putString("ArtistId", artistId);
                    }
                } else {
                    params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                    params.putString("content_purchase_product_id", "purchaseObject null");
                    params.putString("EventId", purchaseEventId);
                    params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                    params.putString(FirebaseAnalytics.Param.PRICE, "purchaseObject null");
                    params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                    params.putString("eventName", purchseEventName);
                    params.putString("coins", contentCoin);
                    params.putString("Status", statusCode);
                    params.putString("Reason", reason);
                    params.putString("Userid", userId == null ? "" : userId);
                    params.putString("ArtistId", artistId);
                }
            } else {
                params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
                params.putString("content_purchase_product_id", "dataObject null");
                params.putString("EventId", purchaseEventId);
                params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
                params.putString(FirebaseAnalytics.Param.PRICE, "dataObject null");
                params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
                params.putString("eventName", purchseEventName);
                params.putString("coins", contentCoin);
                params.putString("Status", statusCode);
                params.putString("Reason", reason);
                params.putString("Userid", userId == null ? "" : userId);
                params.putString("ArtistId", artistId);
            }
        } else {
            params.putString(FirebaseAnalytics.Param.QUANTITY, "1");
            params.putString("content_purchase_product_id", "purchaseResponseObject null");
            params.putString("EventId", purchaseEventId);
            params.putString("purchase_date", Utils.dateTimeFormat(System.currentTimeMillis()));
            params.putString(FirebaseAnalytics.Param.PRICE, "purchaseResponseObject null");
            params.putString(FirebaseAnalytics.Param.CURRENCY, "rupees");
            params.putString("eventName", purchseEventName);
            params.putString("coins", contentCoin);
            params.putString("Status", statusCode);
            params.putString("Reason", reason);
            params.putString("Userid", userId == null ? "" : userId);
            params.putString("ArtistId", artistId);
        }
        mFirebaseAnalytics.logEvent((statusCode.equals("Success")) ? "liveEventPurchaseSuccess" : "liveEventPurchaseFailure", params);
    }


}
