/*
 * Holds process-wide static values that any class in the app can read or overwrite. Several fields
 * carry the item most recently chosen or fetched (broadcast, event, token, album, bucket), so one
 * screen can hand data to the next without passing it along. Others are fixed keys, request
 * numbers, limits and patterns. None of the non-final fields are synchronized or reset here, so a
 * value stays until some code assigns a new one or the process ends.
 */
package com.zenvorix.user.common;

import com.zenvorix.user.models.ArtistConfig_Broadcast;
import com.zenvorix.user.models.GetAgoraTokenModel;
import com.zenvorix.user.models.broadcastersModel.LiveBroadcastModel;
import com.zenvorix.user.models.broadcastersModel.UpcomingEventModel;

public class Appconstants {
    /**
     * These four model fields are null until some caller assigns them, and each one holds a single
     * record shared by the whole process.
     */
    public static GetAgoraTokenModel.DataBean getagoradetais;
    public static LiveBroadcastModel.DataBean.ResultsBean.ListBean livelistdetails;
    public static UpcomingEventModel.DataBean.ResultsBean.ListBean upcominglistdetails;
    public static ArtistConfig_Broadcast.DataBean.ArtistconfigBean artistconfig;

    /**
     * Every value is above 0xFFFF, so turning one into text needs a surrogate pair, for example
     * through Character.toChars, not a single char cast.
     */
    public static int[] emojiList = {0x1F60A, 0x1F60D, 0x1F600, 0x1F914, 0x1F602, 0x1F60E, 0x1F618, 0x1F61A, 0x1F61C, 0x1F924, 0x1F920, 0x1F92D,
            0x1F913, 0x1F608, 0x1F648, 0x1F469, 0x1F48F};

    public static boolean feedback = false;
    /**
     * The non-empty default "NA" lets callers compare by equals without a null check before a real
     * id is set.
     */
    public static String Field_Id = "NA";
    public static String Parent_Id = "";
    public static String AudioContentId = "NA";
    public static String DeepLink = "";
    public static String Bucket_Id = "";


    public static String AlbumCover = "";
    public static String AlbumCaption = "";
    public static String AlbumCount = "";
    public static String AlbumName = "";
    public static String AlbumTitle = "";
    public static String AlbumDate = "";

    public static String BUCKET_NAME = "bucket_name";
    public static String BUCKET_ID = "bucket_id";
    public static String BUCKET_CODE = "bucket_code";
    public static String HOT_LIKE = "";
    public static String COLD_LIKE = "cold";
    public static String NORMAL_LIKE = "normal";
    public static String CONTENT = "content";
    public static String CONTENT_TYPE = "content_type";
    /**
     * Both colours are in #RRGGBB form, the format that Color.parseColor accepts.
     */
    public static String COLOR_KEY = "#898989";
    public static String COLOR_VALUE = "#FFFFFF";
    public static String TERMS_URL = "https://www.celebapp.example/terms-of-use";
    public static String TERMS_WEB_TITLE = "Terms & Conditions";
    public static String PRIVACY_POLICY_URL = "https://www.celebapp.example/privacy-policy";
    public static String FAQS_URL = "";
    public static String PRIVACY_POLICY_WEB_TITLE = "Privacy Policy";
    public static String COMMUNITY_GUID_URL = "https://www.celebapp.example/community-guidelines";
    public static String FCM_ID = "";
    public static String SEGMENT_ID = "";

    public static String isAdsShow = "true";


    public static String SharePrefrence_Remember = "RememberMe";


    /**
     * These are key strings. If one is renamed, values already saved under the old key are no
     * longer found under the new one.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String PREF_USER_NAME = "username";
    public static final String PREF_EMAIL_MOBILE = "email_mobile";
    public static final String PREF_MOBILE_COUNTRYCODE = "mobile_countrycode";
    public static final String PREF_PASSWORD = "password";
    public static final String PREF_IDENTITY = "identity";
    public static final String PREF_PROFILE = "user_profile";
    public static final String PREF_IS_REMEMBER = "is_remember";
    /**
     * These screen, login and media numbers are all different from each other, so a value compared
     * against one of them cannot match another.
     */
    public static final int SIGNUP_SCREEN = 6666;
    public static final int LOGIN_SCREEN = 5555;
    public static final int MOBILE_NUM_LENGTH = 10;
    public static final int PASSWORD_LENGTH = 6;
    /**
     * Inside the brackets, '.' and '?' are literal characters, and '*' also allows an empty
     * string. There is no trailing '$', so with String.matches "ab c" passes and "ab_c" fails,
     * while Matcher.find would accept the "ab" prefix.
     */
    public final static String USERNAME_PATTERN = "^[a-zA-Z0-9.? ]*";
    public static final int LOGIN_MOBILE = 8888;
    public static final int LOGIN_EMAIL = 7777;
    public static final int LOGIN_REGISTRATION = 1000001;
    public static boolean isEmail = false;
    public static final int PHOTO = 1111;
    public static final int VIDEO = 2222;
    public static final int AUDIO = 3333;
    public static final int STATUS = 4444;
    public static final String PLATFORM = "android";
    public static final int DEFAULT_LIMIT = 30;
    /**
     * This is the HTTP "OK" status code.
     */
    public static final int SUCCESS_STATUS_CODE = 200;
    public static final String CELEB_ID = "5d3ee748929d960e7d388ee2";
    public static final String HS_EXCEPTION = "HS_EXCEPTION";
    //    Images Folder
    public static final String IMAGE_GIFT_FOLDER_NAME = "BFImages";


}
