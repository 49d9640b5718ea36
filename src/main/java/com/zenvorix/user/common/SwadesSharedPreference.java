/*
 * Wraps the application's default SharedPreferences in a lazily created single instance and
 * defines the key names the rest of the code reads and writes. SingletonUserInfo goes through
 * getSharedPreferences for its edits, while the segment-id accessors here use the held preferences
 * object directly.
 */
package com.zenvorix.user.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvorix.user.utils.RazrApplication;

public class SwadesSharedPreference {

    /**
     * Built on the first getInstance call, which needs the application context to be available.
     */
    private static SwadesSharedPreference instance;

    public static final String PREF_AUTH_TOKEN = "auth_token";
    public static final String PREF_USER_DETAILS = "user_details";
    public static final String IS_MENU_BUCKETS_UPDATED = "is_buckets_updated";
    public static final String IS_GIFT_UPDATED = "is_gift_updated";
    public static final String IS_PKG_UPDATED = "is_pkg_updated";
    public static final String IS_FRAMES_UPDATED = "is_frames_updated";
    public static final String PREF_BUCKETS_LIST = "buckets_list";
    public static final String PREF_LANGUAGE = "language";
    public static final String PREF_LANGUAGE_FROM_SERVER = "language_from_server";
    public static final String PREF_SOCKET_URL = "socket_url";
    public static final String PREF_ARTIST_INFO = "artist_info";
    public static final String PREF_ARTIST_KEY = "artist_key";
    public static final String PREF_AGORA_TOKEN = "agora_token";
    public static final String LAST_SEGMENT_TIME = "last_login_time";
    public static final String PREF_USER_LOGIN_TYPE = "login_type";
    public static final String PREF_WALLET_BALANCE = "wallet_balance";
    public static final String LAST_VISIT_TIME = "last_visit_time";
    public static final String COMMENT_COUNT = "comments_count";
    public static final String GIFT_CHANNEL_NAME = "gift_channel_name";
    public static final String COMMENT_CHANNEL_NAME = "comment_channel_name";
    public static final String PREF_NOTIFICATION_ENABLED = "notification_enabled";
    public static final String PREF_LAST_UPDATED_GIFTS = "last_updated_gifts";
    public static final String PREF_LAST_UPDATED_BUCKETS = "last_updated_buckets";
    public static final String PREF_LAST_UPDATED_PKG = "last_updated_packages";
    public static final String PREF_POSTS_LIKE_ID = "posts_like_id";
    public static final String PREF_SEGMENT_ID = "segment_id";
    public static final String PREF_LOGIN_FIRST_TIME = "login_first_time";
    public static final String PREF_SHOWCASE_COMMENT = "showcase_comment";
    public static final String PREF_LIVE_CONSUME_TIME = "user_live_consume_time";
    public static final String PREF_FROM_LIVE = "from_live";
    public static final String PREF_USER_GIDE = "from_gide";
    public static final String PREF_LIVE_STREAM_URL = "pref_live_stream_url";

    public static final String PREF_NOTIFICATION_ID = "notification_id";

    public static final String PREF_AGORA_RANDOM_UID = "agora_random_uid";

    public static final String PREF_FCM_ID = "fcm_id";

    public static final String PREF_USER_ID_SYNCED = "user_id_synced";

    public static final String PREF_IS_FCM_ID_SYNCED = "is_fcm_id_synced";
    public static final String PREF_USER_IMAGE = "pref_user_image";

    private SharedPreferences sharedPreferences;

    /**
     * Private so that instances come only from getInstance. The preferences are loaded once, from
     * the application context.
     */
    private SwadesSharedPreference() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RazrApplication.getAppContext());
    }

    public static SwadesSharedPreference getInstance() {
        if (instance == null) {
            instance = new SwadesSharedPreference();
        }
        return instance;
    }

    /**
     * Reloads the default preferences if the held reference is null, so callers of this method
     * always get a preferences object.
     */
    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RazrApplication.getAppContext());
        }
        return sharedPreferences;
    }

    public int getSegmentId() {
        // Returns -1 when no segment id has been stored yet. The value is read from the field
        // directly, without the null check in getSharedPreferences.
        return sharedPreferences.getInt(PREF_SEGMENT_ID, -1);
    }

    public void setSegmentId(int isSegmentId) {
        // Written with apply, so the value is visible to readers at once and saved to disk in the
        // background.
        sharedPreferences.edit().putInt(PREF_SEGMENT_ID, isSegmentId).apply();
    }

}
