/*
 * Holds string constants in common, user, purchase, video and event-gift regions; the values, not
 * the field names, are what callers get, and their casing differs across regions.
 */
package com.zenvorix.user.utils;

public class param {

    //region CommonParams
    public static final String success = "Success";
    public static final String failure = "Failure";
    /**
     * The field name and value differ here: followed_id holds "FollowingId", so search by value
     * when matching.
     */
    public static final String followed_id = "FollowingId";
    public static final String activity_name = "ActivityName";
    public static final String status = "Status";
    public static final String artist_id = "ArtistId";
    /**
     * As with followed_id, the name differs from the value, "DateTime".
     */
    public static final String timeStamp = "DateTime";
    public static final String reason = "Reason";
    //endregion

    //region User Contants
    public static final String userid = "Userid";
    public static final String action_name = "ActionName";
    public static final String uiComponent = "UiComponent";
    public static final String login_source = "LoginSource";
    /**
     * The artist name values are camelCase, while the neighbouring user values start with a
     * capital.
     */
    public static final String artist_first_name = "artistFirstName";
    public static final String artist_last_name = "artistLastName";
    //endregion

    //region Purchase Constants
    public static final String currency = "currency";
    public static final String coins = "coins";
    public static final String price = "price";
    /**
     * The purchase values are snake_case and match their field names exactly.
     */
    public static final String purchase_date = "purchase_date";
    public static final String content_purchase_product_id = "content_purchase_product_id";
    //endregion

    //region Video Constants
    public static final String video_name = "videoName";
    public static final String video_type = "videoType";
    public static final String commercial_type = "commercialType";
    /**
     * The video values are camelCase, so percent_watched holds "percentWatched".
     */
    public static final String percent_watched = "percentWatched";
    public static final String content_id = "contentId";
    public static final String bucket_code = "bucketCode";
    public static final String content_name = "contentName";
    public static final String content_type = "contentType";

    //endregion

    //region Events and Gifts

    public static final String eventid = "EventId";

    public static final String giftType = "GiftType";
    public static final String giftid = "GiftId";
    public static final String giftCount = "GiftCount";
    /**
     * quantity is lowercase while the other gift values are capitalized, and event_name is
     * camelCase.
     */
    public static final String quantity = "quantity";
    public static final String event_name = "eventName";

    //endregion

}
