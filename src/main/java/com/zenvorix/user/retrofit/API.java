/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Retrofit generates
 * an implementation whose methods each build a Call for one request, and the request is sent only
 * when execute or enqueue is called on that Call. Relative paths resolve against the base URL the
 * Retrofit instance is built with. Each response body is converted into the model class named in
 * the Call type. Calls that need a signed-in customer take the Authorization value as an argument,
 * and many also pass platform, version and language as query values.
 */
package com.zenvorix.user.retrofit;

import com.zenvorix.user.models.ArtistConfig_Broadcast;
import com.zenvorix.user.models.ArtistInfoModel;
import com.zenvorix.user.models.ContentPurchase.PurchaseResponse;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.GetAgoraTokenModel;
import com.zenvorix.user.models.HelpSupport.CaptureConfigData;
import com.zenvorix.user.models.HelpSupport.HelpSupport;
import com.zenvorix.user.models.KickoutModel;
import com.zenvorix.user.models.Likes;
import com.zenvorix.user.models.Login;
import com.zenvorix.user.models.MenuBucket;
import com.zenvorix.user.models.MenuBucket2;
import com.zenvorix.user.models.PaidGiftsModel;
import com.zenvorix.user.models.ReportEventModel;
import com.zenvorix.user.models.ResponseBean;
import com.zenvorix.user.models.SearchResult;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.agoramodel.AgoraMain;
import com.zenvorix.user.models.broadcastersModel.LiveBroadcastModel;
import com.zenvorix.user.models.broadcastersModel.UpcomingEventModel;
import com.zenvorix.user.models.coinpackages.Coins;
import com.zenvorix.user.models.coinpackages.CoinsAllPackages;
import com.zenvorix.user.models.coinpackages.InAppOrderStatus;
import com.zenvorix.user.models.gifts.GiftsAllPackages;
import com.zenvorix.user.models.ledger.Ledger;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit leaves out a Query, Header or named Part whose value is null. It throws
 * IllegalArgumentException on a null Path value, or on a null key or value inside a FieldMap, so
 * callers must fill the maps with non-null entries.
 */
public interface API {

    /**
     * Only the v query value goes with the token here; a null v sends the request with no version
     * key at all.
     */
    @GET("customers/getcoinsxp?")
    Call<Coins> getCoinsXp(@Header("Authorization") String authHeader, @Query("v") String v);

    /**
     * Sends no Authorization header, yet its response is parsed into the same Login model that
     * getUserProfile, createNewUser and login return.
     */
    @GET("customers/artistconfig?")
    Call<Login> getConfig(@Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("v") String v);

    @GET("customers/profile?")
    Call<Login> getUserProfile(@Header("Authorization") String authHeader, @Query("v") String v);

    /**
     * The page argument is a primitive int, so it is always sent, while a null txn_type just drops
     * that key from the URL.
     */
    @GET("customers/passbook?")
    Call<Ledger> getLedgerPassbook(@Header("Authorization") String authHeader, @Query("artist_id") String artistID, @Query("page") int page, @Query("platform") String platFromId, @Query("v") String v, @Query("txn_type") String txn_type);

    @GET("packages/lists?")
    Call<CoinsAllPackages> getCoinsPackage(@Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("v") String v);

    @GET("buckets/lists?")
    Call<MenuBucket2> getMenuBuckets(@Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("v") String v, @Query("lang") String lang);

    /**
     * Both page and perpage are ints and always sent. For example, page 2 with perpage 10 adds
     * page=2&perpage=10 next to the bucket id, language and sort order.
     */
    @GET("contents/lists?")
    Call<MenuBucket> getBucketContents(@Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("bucket_id") String bucketId, @Query("page") int page, @Query("perpage") int perpage, @Query("v") String v, @Query("lang") String lang, @Query("sort_by") String sort_by);

    @GET("account/customermetaids?")
    Call<UserStats> getUserMetaIds(@Header("Authorization") String authHeader, @Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("v") String v);

    /**
     * Paged artist listing that, unlike the content calls, takes no artist_id.
     */
    @GET("contestant/artistsortby?")
    Call<HomePageResponse> getArtistSorting(@Query("sort_by") String sort_by, @Query("page") int page, @Query("platform") String platFromId, @Query("v") String v, @Query("lang") String lang);

    @GET("lives/upcoming")
    Call<HomePageResponse> upcomingEvents(@Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("lang") String lang);

    /**
     * The id is substituted into the path and URL-encoded as a path segment. A null id makes
     * Retrofit throw when the request is built, so nothing is sent.
     */
    @GET("content/info/{content_id}")
    Call<HomePageResponse> getContentInfo(@Path("content_id") String contentID, @Query("lang") String lang);

    @GET("contestant/detail/{artist_id}")
    Call<ArtistInfoModel> getArtistInfo(@Path("artist_id") String contentID, @Query("lang") String lang);

    @GET("contestant/other")
    Call<HomePageResponse> getOtherContestantContents(
            @Query("artist_id") String artist_id,
            @Query("platform") String platform,
            @Query("page") int page,
            @Query("perpage") int perpage,
            @Query("lang") String lang);

    /**
     * Every FieldMap entry becomes a form field, and its Object value is turned into text through
     * Retrofit's default string conversion. A null value throws instead of being skipped.
     */
    @FormUrlEncoded
    @POST("customers/passbook/captureandroidorder?")
    Call<InAppOrderStatus> purchaseInAppPackage(@Header("Authorization") String authHeader, @FieldMap HashMap<String, Object> hashMap, @Query("v") String v);

    /**
     * Carries only the form map, with no Authorization header and no version query.
     */
    @FormUrlEncoded
    @POST("account/customerregister")
    Call<HomePageResponse> createUser(@FieldMap HashMap<String, String> hashMap);

    /**
     * Registration that returns Login rather than the HomePageResponse of createUser, and adds the
     * v query value.
     */
    @FormUrlEncoded
    @POST("customers/register?")
    Call<Login> createNewUser(@FieldMap HashMap<String, String> mparameters, @Query("v") String v);

    /**
     * These OTP and verification posts take no token, so every key the server reads must already
     * be in the map the caller passes.
     */
    @FormUrlEncoded
    @POST("account/customerloginviamobile")
    Call<HomePageResponse> validateOtpFromServer(@FieldMap HashMap<String, String> hashMap);


    @FormUrlEncoded
    @POST("account/customerupdateprofilemobile")
    Call<HomePageResponse> verifyMobileNumber(@Header("Authorization") String authHeader, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("account/customeremailverification")
    Call<HomePageResponse> verifyEmail(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("account/emailotp")
    Call<HomePageResponse> resendOtpToMail(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("account/mobileotp")
    Call<HomePageResponse> sendOtpToUser(@FieldMap HashMap<String, String> hashMap);

    /**
     * Each named RequestBody becomes a form-data part with that name. The unnamed
     * MultipartBody.Part must carry its own name and filename. A null profileImage or null
     * RequestBody is skipped, so a text-only update can pass null for the image.
     */
    @Multipart
    @POST("account/customerupdateprofile?")
    Call<Login> updateUser(
            @Header("Authorization") String authHeader,
            @Part("artist_id") RequestBody artistID,
            @Part("first_name") RequestBody userName,
            @Part("platform") RequestBody paltFrom,
            @Part("gender") RequestBody gender,
            @Part MultipartBody.Part profileImage,
            @Query("v") String v,
            @Part("dob") RequestBody dob);

    /**
     * POST without a body parameter, so Retrofit sends an empty request body and the content id
     * travels in the query string.
     */
    @POST("customers/content/view?")
    Call<Likes> createView(
            @Header("Authorization") String token,
            @Query("content_id") String contentId,
            @Query("artist_id") String artistId,
            @Query("platform") String platformId
    );

    /**
     * The three feedback calls differ only in the last path segment: content, general or
     * transaction. Each needs the token and a map whose keys and values are all non-null.
     */
    @FormUrlEncoded
    @POST("support/customer/feedback/content")
    Call<HomePageResponse> submitVideoContentFeedback(
            @Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("support/customer/feedback/general")
    Call<HomePageResponse> submitContentFeedback(
            @Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("support/customer/feedback/transaction")
    Call<HomePageResponse> submitTransactionFeedback(
            @Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @POST("customers/content/share?")
    Call<Likes> createShare(
            @Header("Authorization") String token,
            @Query("content_id") String contentId,
            @Query("artist_id") String artistId,
            @Query("platform") String platformId
    );

    /**
     * One endpoint for likes on any entity, chosen by entity and entity_id. Like createView and
     * createShare, it sends an empty body.
     */
    @POST("entity/savelike?")
    Call<Likes> createLike(
            @Header("Authorization") String token,
            @Query("entity") String entity,
            @Query("entity_id") String entity_id,
            @Query("artist_id") String artist_id,
            @Query("type") String type,
            @Query("platform") String platform
    );


    @FormUrlEncoded
    @POST("customers/updatedeviceinfo?")
    Call<Likes> updateDeviceToken(
            @Header("Authorization") String token,
            @FieldMap HashMap<String, String> hashMap, @Query("v") String v);

    /**
     * Returns GetAgoraTokenModel for an artist and channel. The v1 path below also sends
     * customer_id, platform and version, and parses into AgoraMain.
     */
    @GET("accounts/agora/accesstoken?")
    Call<GetAgoraTokenModel> getAgoraAccessToken(@Header("Authorization") String authHeader, @Query("artist_id") String  artistId,  @Query("channel") String channel);

    @GET("accounts/agora/accesstoken/v1?")
    Call<AgoraMain> getAgoraAuthToken(@Header("Authorization") String authHeader, @Query("customer_id") String customerId, @Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("v") String v, @Query("channel") String channel);

    @GET("producer/artistconfig?")
    Call<ArtistConfig_Broadcast> getArtistConfig(@Query("artist_id") String artistID, @Query("platform") String platFromId);


    /**
     * This call and postTransactionFeedBack post to the same live feedback path with the same
     * arguments. They differ only in the model the response is parsed into.
     */
    @FormUrlEncoded
    @POST("support/customer/feedback/live")
    Call<HomePageResponse> postEventFeedBack(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap, @Query("v") String v);

    @FormUrlEncoded
    @POST("support/customer/report/live")
    Call<ReportEventModel> postReportEvent(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("support/customer/feedback/live")
    Call<ResponseBean> postTransactionFeedBack(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap, @Query("v") String v);

    @FormUrlEncoded
    @POST("follow/producer")
    Call<ReportEventModel> postFollowMe(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("support/customer/report/content")
    Call<ReportEventModel> postReportContent(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("notification/status")
    Call<ReportEventModel> postEnableDisableNotification(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);


    /**
     * Help-support capture posts carry no Authorization header. getCaptureType, below, fetches
     * CaptureConfigData from getconfigdata.
     */
    @FormUrlEncoded
    @POST("captures")
    Call<HelpSupport>postHelpSupport(@FieldMap HashMap<String,String> hashMap,@Query("v")String v);

    @GET("getconfigdata")
    Call<CaptureConfigData>getCaptureType(@Query("v")String v);

    @FormUrlEncoded
    @POST("customers/passbook/purchaselive")
    Call<HomePageResponse> purchaseLiveEvents(
            @Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("customers/passbook/purchasecontent?")
    Call<PurchaseResponse> purchaseContent(
            @Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap, @Query("v") String v);


    /**
     * The query key here is platforms, plural, unlike the platform key that every other call uses.
     * Renaming the Java parameter therefore must not change the annotation value.
     */
    @GET("homepage")
    Call<HomePageResponse> getHomePageContent(@Query("page") int page, @Query("platforms") String platform, @Query("v") String v, @Query("lang") String lang);

    @FormUrlEncoded
    @POST("apps/logs")
    Call<KickoutModel> getAdsErrorLogs(@FieldMap HashMap<String, String> hashMap);

    /**
     * Returns KickoutModel, the same model as the apps/logs post above, but this call also needs
     * the token.
     */
    @FormUrlEncoded
    @POST("check/kickout/users")
    Call<KickoutModel> post_check_kickout(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    /**
     * Although this is a POST, the email and other values go out as query parameters with an empty
     * body, not as form fields.
     */
    @POST("account/customerforgotpassword?")
    Call<HomePageResponse> forgetPassword(@Query("email") String email, @Query("v") String v, @Query("platform") String platform, @Query("artist_id") String artist_id);

    @FormUrlEncoded
    @POST("account/customerlogin?")
    Call<Login> login(@FieldMap HashMap<String, String> hashMap, @Query("v") String v);

    @GET("contestant/artistautosearch")
    Call<SearchResult> getArtistSearchResult(@Query("keyword") String keyword, @Query("lang") String lang);

    /**
     * Takes no arguments, so the request is just the bare path resolved against the base URL; the
     * live list below works the same way.
     */
    @GET("producer/upcoming/event")
    Call<UpcomingEventModel> getUpcomingBroadcasterList();

    @GET("producer/live/event")
    Call<LiveBroadcastModel> getLiveBroadcasterList();


    /**
     * Resetting and changing a password both need the Authorization token plus a form map of
     * non-null strings.
     */
    @FormUrlEncoded
    @POST("customers/resetpassword")
    Call<HomePageResponse> post_resetpassword(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("customers/changepassword")
    Call<HomePageResponse> requestChangePassword(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("edit/account/emailotp")
    Call<HomePageResponse> post_edit_profile_verify_email(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("edit/account/mobileotp")
    Call<HomePageResponse> post_edit_profile_verify_mobile(@Header("Authorization") String token, @FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("account/verify/email")
    Call<HomePageResponse> post_email_verify(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("account/verify/mobile")
    Call<HomePageResponse> post_mobile_verify(@FieldMap HashMap<String, String> hashMap);

    /**
     * Besides Authorization, this call sends an ArtistId header under exactly that name; a null
     * ArtistId leaves that header out.
     */
    @FormUrlEncoded
    @POST("customers/passbook/sendgift?")
    Call<PaidGiftsModel> postSendGift
            (@Header("Authorization") String token,
             @Header("ArtistId")String ArtistId,@FieldMap HashMap<String
                    , String> hashMap,@Query
                            ("v")String v);

    /**
     * This is a GET despite its post prefix: all five values are query parameters, and any null
     * ones are dropped from the URL.
     */
    @GET("gifts/lists?")
    Call<GiftsAllPackages>postGiftsData(@Query("artist_id")String artistId,@Query("platform")String platform,
                                        @Query("type")String type,@Query("live_type")String live_type,
                        @Query("v")String v);

    /**
     * The path segment is filled from contentID and the artist_id query from artistID. Passing 42
     * for both gives contents/search/42?artist_id=42 followed by the platform, version and keyword
     * values.
     */
    @GET("contents/search/{artist_id}")
    Call<HomePageResponse> getContentSearchResult(@Path("artist_id") String contentID, @Query("artist_id") String artistID, @Query("platform") String platFromId, @Query("v") String v, @Query("keyword") String searchKeyword);

    /**
     * Fetches the server's current date-time for an artist and platform, parsed into
     * HomePageResponse like many of the calls above.
     */
    @GET("lives/currentdatetime")
    Call<HomePageResponse> getCurrentTimeStamp(@Query("artist_id") String artistID, @Query("platform") String platFromId);
}
