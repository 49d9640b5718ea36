/*
 * Displays one image with its title, like counts, share and report actions, and for some content a
 * follow button. In onCreate the intent extras pick one of three paths. A "CONTENT_OBJ" object is
 * drawn at once. A "SEARCHED_CONTENT" item has its details fetched by id through
 * getContentDetails, which hands the response to manageSuccessfulResponse. A "VIA_GALLERY" object
 * is drawn by viaGallery, then checkIsRemind asks the server whether its artist is already
 * followed. The fields artistId and authToken are set in onCreate and read by checkIsRemind and
 * callFollowAPI, and the follow button's label ("Follow" or "Unfollow") is the only record of
 * follow state that the click handler reads.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvorix.user.R;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.common.ReadMoreOption;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Dashboard.Content;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.ReportEventModel;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.PostApi;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class ActivityImagePreview extends FadeAnimActivity {
    /**
     * Assigned to this activity in onCreate before any request starts; callFollowAPI uses it for
     * its toasts and the network check, and the progress dialog is built with it.
     */
    public Context context;
    /**
     * Its visible text doubles as follow state: checkIsRemind and callFollowAPI write "Follow" or
     * "Unfollow", and the click listener sends a follow only when the text equals "Follow"
     * exactly, otherwise an unfollow.
     */
    public QuicksandMediumTextView followButton;
    /**
     * Built in onCreate; only checkIsRemind shows it, and each of that method's callbacks cancels
     * it, so it never outlives the follow-state lookup.
     */
    private CustomProgressBar progressBar;
    /**
     * Label sent to the analytics helpers on every onResume.
     */
    private String screenName = "Activity Image Preview";
    /**
     * artistId stays "" unless the VIA_GALLERY path fills it, and an empty artistId makes the
     * follow click do nothing; authToken is read from preferences in onCreate with "" as the
     * default and is sent with both follow-related requests.
     */
    public String artistId = "", authToken = "";

    /**
     * Sets the follow button label from the server's list of ids for this user and artist. It must
     * run after onCreate has set authToken and artistId. On success it writes "Unfollow" only when
     * artistId is in the list and otherwise leaves the label as it was. On failure it writes
     * "Follow".
     */
    private void checkIsRemind() {
        // Shown before the request is queued; both callbacks below cancel it, so the dialog closes
        // whatever the outcome.
        progressBar.show();
        // Sends the token, the artist id, a platform string and a fixed version string; enqueue
        // returns at once and the answer arrives later in one of the two callbacks.
        PostApiClient.get().getUserMetaIds(authToken, artistId, "android", "1.0.1").enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseSuccess(Response<UserStats> restResponse) {
                // Cancelled first so the dialog also closes when the body is null, the status code
                // is not the success code, or no id matches.
                progressBar.cancel();
                // Only a non-null body carrying the app's success status code is inspected; any
                // other success-side answer leaves the button text untouched.
                if (restResponse.body() != null && restResponse.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                    if (restResponse.body().data != null) {
                        // The reminder id list is the one checked against artistId, compared as
                        // plain strings.
                        List<String> follow_ids = restResponse.body().data.eventReminderIds;
                        progressBar.cancel();
                        // A null or empty list skips the loop, leaving the current label in place.
                        if (follow_ids != null && follow_ids.size() != 0) {
                            for (int i = 0; i < follow_ids.size(); i++) {
                                // Example: ids ["a1", "b2"] with artistId "b2" matches at i = 1
                                // and sets "Unfollow"; artistId "c3" matches nothing and the label
                                // is unchanged.
                                if (artistId.equals(follow_ids.get(i))) {
                                    followButton.setText("Unfollow");
                                    // Leaves at the first match, so duplicate ids in the list
                                    // change nothing.
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String errorMessage) {
                progressBar.cancel();
                // A failed lookup is treated as not followed, so the next click sends a follow
                // request.
                followButton.setText("Follow");
            }
        });
    }

    /**
     * Fetches full details for a searched item by id, in the user's current language. A body with
     * non-null data is passed to manageSuccessfulResponse. A null body or null data shows a
     * generic toast. Any exception thrown while drawing the result is caught inside the callback,
     * so a malformed response cannot crash the screen.
     */
    private void getContentDetails(final String contentId) {
        ApiClient.get().getContentInfo(contentId, SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> restResponse) {
                try {
                    // Both the body and its data object must be present; manageSuccessfulResponse
                    // reads data.content without checking it again.
                    if (restResponse.body() != null && restResponse.body().data != null) {
                        HomePageResponse homePageResponse = restResponse.body();
                        manageSuccessfulResponse(homePageResponse, contentId);
                    } else
                        Toast.makeText(getApplicationContext(), getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" so the
                    // log call still gets a string.
                    Log.e("HS_EXCEPTION", String.valueOf(e.getMessage()));
                    // Hides the image spinner, which would otherwise keep turning after drawing
                    // stopped part-way.
                    findViewById(R.id.pb_preview).setVisibility(View.GONE);
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponseFailure(int statusCode, final String errorMessage) {
                // On a transport or server failure the spinner is hidden and a generic message is
                // shown; the status code and server text go unused here.
                findViewById(R.id.pb_preview).setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Draws a fetched item. It first converts the response's content into the same
     * BucketWiseContentObjectData type the other paths use, so title, image, share and report read
     * the same fields everywhere. The like row appears only when the response carries stats;
     * otherwise a toast is shown but the image and title stay.
     */
    private void manageSuccessfulResponse(HomePageResponse homePageResponse, String contentId) {

        // INVISIBLE keeps the cold count's space in the layout while hiding it. The share/report
        // row and the like frame are shown here, undoing the INVISIBLE that onCreate set on the
        // like frame for this path.
        findViewById(R.id.tv_cold_count).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_share_report).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_like).setVisibility(View.VISIBLE);
        final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getApplicationContext()).build();
        TextView tv_details_preview = findViewById(R.id.tv_details_preview);
        ContentDetailsPojo contentDetailsPojo = homePageResponse.data.content;

        // The converter gets three empty strings beside the content object; every field read below
        // comes from its result.
        final BucketWiseContentObjectData bucketWiseContentObjectData = Utils.getBucketWiseDataObject(getApplicationContext(), "", "", "", contentDetailsPojo);
        // Title precedence is name, then caption, then "": name "" with caption "Sunset" shows
        // "Sunset", and both null show an empty title.
        readMoreOption.addReadMoreTo(tv_details_preview, bucketWiseContentObjectData.getName() != null && bucketWiseContentObjectData.getName().length() > 0 ? bucketWiseContentObjectData.getName() : (bucketWiseContentObjectData.getCaption() != null && bucketWiseContentObjectData.getCaption().length() > 0 ? bucketWiseContentObjectData.getCaption() : ""));
        ImageView ivPreview = findViewById(R.id.iv_preview);
        // Loads the portrait-size photo; the spinner view is handed to the loader along with the
        // image target.
        ImageUtils.loadImage2(ivPreview, Utils.getPhotoPortraitFromContent(bucketWiseContentObjectData), (ProgressBar) findViewById(R.id.pb_preview));

        // Held in a final local so the click listener can pass the same view to the report helper
        // as its anchor.
        final View view = findViewById(R.id.iv_report);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report/share choice anchored on the report icon for this content.
                Utils.showReportShare(ActivityImagePreview.this, view, bucketWiseContentObjectData);
            }
        });
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a share link from the content's type, id and artist id; the callback
                // ignores the generated value, so any sharing happens inside the helper.
                Utils.shareLongDynamicLink(ActivityImagePreview.this, bucketWiseContentObjectData.type, bucketWiseContentObjectData._id, bucketWiseContentObjectData.artist_id, generated -> { });
            }
        });

        // Checks stats on the raw response rather than the converted object; when absent, the like
        // row keeps the INVISIBLE state onCreate gave it.
        if (homePageResponse.data.content.stats != null) {
            findViewById(R.id.linear_like_comment).setVisibility(View.VISIBLE);
            TextView tv_hot_count = findViewById(R.id.tv_hot_count);
            // A null or empty hot count string blanks the text instead of showing a number.
            if (bucketWiseContentObjectData.hot_like_count != null && bucketWiseContentObjectData.hot_like_count.length() > 0) {
                Utils.setlikeCount(tv_hot_count, bucketWiseContentObjectData.hot_like_count, "");
            } else {
                ViewUtils.setText(tv_hot_count, "");
            }

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws a gallery item straight from the passed object with no network call. The follow button
     * is shown only when the user is logged in and is_producer is the exact string "true"; for
     * example "True" or null hides it. It fills the title, a producer description, the main image
     * and a profile image. The like row is always shown here, unlike in manageSuccessfulResponse.
     */
    private void viaGallery(final BucketWiseContentObjectData bucketWiseContentObjectData) {
        // Same visibility set-up as manageSuccessfulResponse: cold count hidden but keeping its
        // space, share/report row and like frame shown.
        findViewById(R.id.tv_cold_count).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_share_report).setVisibility(View.VISIBLE);
        findViewById(R.id.fl_like).setVisibility(View.VISIBLE);
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {

            if (bucketWiseContentObjectData.is_producer != null &&
                    bucketWiseContentObjectData.is_producer.equals("true")) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
        } else {
            followButton.setVisibility(View.GONE);
        }
        // A fresh ReadMoreOption is built each time and applied to two text views below.
        final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(getApplicationContext()).build();
        TextView tv_details_preview = findViewById(R.id.tv_details_preview);
        TextView tv_description = findViewById(R.id.tv_description);
        // Same name, then caption, then "" order used in the other two drawing paths.
        readMoreOption.addReadMoreTo(tv_details_preview, bucketWiseContentObjectData.getName() != null && bucketWiseContentObjectData.getName().length() > 0 ? bucketWiseContentObjectData.getName() : (bucketWiseContentObjectData.getCaption() != null && bucketWiseContentObjectData.getCaption().length() > 0 ? bucketWiseContentObjectData.getCaption() : ""));
        // The description shows producer_about_us, or nothing when it is null or empty.
        readMoreOption.addReadMoreTo(tv_description, bucketWiseContentObjectData.getProducer_about_us() != null && bucketWiseContentObjectData.getProducer_about_us().length() > 0 ? bucketWiseContentObjectData.getProducer_about_us() : "");
        ImageView ivPreview = findViewById(R.id.iv_preview);
        ImageUtils.loadImage2(ivPreview, Utils.getPhotoPortraitFromContent(bucketWiseContentObjectData), (ProgressBar) findViewById(R.id.pb_preview));

        ImageView imageView = findViewById(R.id.iv_live_user_profile_pic);
        // The profile image gets the same portrait URL as the main preview and the same spinner
        // view.
        ImageUtils.loadImage2(imageView, Utils.getPhotoPortraitFromContent(bucketWiseContentObjectData), (ProgressBar) findViewById(R.id.pb_preview));

        // Report and share listeners mirror those in manageSuccessfulResponse, bound to the
        // gallery object.
        final View view = findViewById(R.id.iv_report);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showReportShare(ActivityImagePreview.this, view, bucketWiseContentObjectData);
            }
        });
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareLongDynamicLink(ActivityImagePreview.this, bucketWiseContentObjectData.type, bucketWiseContentObjectData._id, bucketWiseContentObjectData.artist_id, generated -> { });
            }
        });

        // Shown without any stats check, since the object was passed in and not fetched.
        findViewById(R.id.linear_like_comment).setVisibility(View.VISIBLE);
        TextView tv_hot_count = findViewById(R.id.tv_hot_count);
        // A null or empty hot count blanks the text; the cold count stays hidden from the earlier
        // INVISIBLE.
        if (bucketWiseContentObjectData.hot_like_count != null && bucketWiseContentObjectData.hot_like_count.length() > 0) {
            Utils.setlikeCount(tv_hot_count, bucketWiseContentObjectData.hot_like_count, "");
        } else {
            ViewUtils.setText(tv_hot_count, "");
        }


    }

    /**
     * Binds views and reads the saved token before any drawing path runs, because viaGallery,
     * checkIsRemind and callFollowAPI all read followButton, progressBar or authToken. It then
     * picks the drawing path from the intent extras and attaches the follow and back listeners,
     * which run whatever path was taken.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        context = ActivityImagePreview.this;
        ImageView back = findViewById(R.id.iv_back);
        ImageView ivPreview = findViewById(R.id.iv_preview);
        followButton = findViewById(R.id.btn_follow);
        progressBar = new CustomProgressBar(context, "");
        // A missing preference yields "", which is still sent as the token by both follow-related
        // requests.
        authToken = AppHelpers.getPreferenceString("auth_token", "");
        if (getIntent() != null) {

            // "CONTENT_OBJ" takes priority; "SEARCHED_CONTENT" and "VIA_GALLERY" are consulted
            // only when it is absent.
            final BucketWiseContentObjectData bucketWiseContentObjectData = getIntent().getExtras().getParcelable("CONTENT_OBJ");
            if (bucketWiseContentObjectData == null) {
                // The searched and gallery extras are checked independently, so an intent carrying
                // both starts the fetch and also draws the gallery object.
                final Content content = getIntent().getExtras().getParcelable("SEARCHED_CONTENT");
                if (content != null) {
                    // The like row and frame stay hidden until fetched details arrive, because
                    // there is nothing to count yet.
                    findViewById(R.id.linear_like_comment).setVisibility(View.INVISIBLE);
                    findViewById(R.id.fl_like).setVisibility(View.INVISIBLE);
                    getContentDetails(content.get_id());

                }
                final BucketWiseContentObjectData objectData = getIntent().getExtras().getParcelable("VIA_GALLERY");
                if (objectData != null) {
                    // Only the exact string "true" counts as producer content.
                    if (objectData.is_producer != null && objectData.is_producer.equals("true")) {
                        // A producer item with no producer_id leaves artistId as "", which makes
                        // the follow click a no-op.
                        if (objectData.producer_id != null) {
                            artistId = objectData.producer_id;
                        } else {
                            artistId = "";
                        }
                    } else {
                        // Content not owned by a producer is followed under the default artist id
                        artistId = "5d3ee748929d960e7d388ee2";
                    }
                    // Drawing comes first, and then the follow lookup; checkIsRemind reads the
                    // artistId chosen just above.
                    viaGallery(objectData);
                    checkIsRemind();
                }

            } else {
                // Unlike the other paths, this one reads the name and caption fields directly,
                // loads the regular photo rather than the portrait, and sets no share, report or
                // follow handling.
                final ReadMoreOption readMoreOption = new ReadMoreOption.Builder(this).build();
                TextView tv_details_preview = findViewById(R.id.tv_details_preview);
                readMoreOption.addReadMoreTo(tv_details_preview, bucketWiseContentObjectData.name != null && bucketWiseContentObjectData.name.length() > 0 ? bucketWiseContentObjectData.name : (bucketWiseContentObjectData.caption != null && bucketWiseContentObjectData.caption.length() > 0 ? bucketWiseContentObjectData.caption : ""));
                ImageUtils.loadImage2(ivPreview, Utils.getPhotoFromContent(bucketWiseContentObjectData), (ProgressBar) findViewById(R.id.pb_preview));
                // A substring match on source: any source containing "twitter" or "instagram"
                // hides the like row, and every other source shows both counts.
                if (bucketWiseContentObjectData.source.contains("twitter") || bucketWiseContentObjectData.source.contains("instagram")) {
                    findViewById(R.id.linear_like_comment).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.linear_like_comment).setVisibility(View.VISIBLE);
                    TextView tv_hot_count = findViewById(R.id.tv_hot_count);
                    // A null or empty hot count blanks its text.
                    if (bucketWiseContentObjectData.hot_like_count != null && bucketWiseContentObjectData.hot_like_count.length() > 0) {
                        Utils.setlikeCount(tv_hot_count, bucketWiseContentObjectData.hot_like_count, "");
                    } else {
                        ViewUtils.setText(tv_hot_count, "");
                    }
                    // The cold count is filled only on this path; the other two keep it hidden.
                    TextView tv_cold_count = findViewById(R.id.tv_cold_count);
                    if (bucketWiseContentObjectData.cold_like_count != null && bucketWiseContentObjectData.cold_like_count.length() > 0) {
                        Utils.setlikeCount(tv_cold_count, bucketWiseContentObjectData.cold_like_count, "");
                    } else {
                        ViewUtils.setText(tv_cold_count, "");
                    }
                }
            }

        }
        // Attached on every path, including those where the button is hidden.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that the helper counts as a double click.
                if (!Utils.isDoubleClick()) {
                    // A logged-out user gets a dialog instead of a request.
                    if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
                        // An empty artistId, the default when no gallery object set it, makes the
                        // tap do nothing.
                        if (!artistId.equals("")) {
                            // Dimmed and disabled so a second tap cannot start another request;
                            // every exit of callFollowAPI restores alpha 1.0 and clickability.
                            followButton.setAlpha(0.5f);
                            followButton.setClickable(false);
                            // The label decides the direction: "Follow" sends isFollow = true and
                            // any other text sends false.
                            if (followButton.getText().equals("Follow")) {
                                callFollowAPI(artistId, true);
                            } else {
                                callFollowAPI(artistId, false);
                            }
                        }
                    } else {
                        Utils.AlertDialogTwoButton(ActivityImagePreview.this);
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back icon through the normal back handling, so it behaves like the
                // system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Runs on every return to the foreground, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Records the screen name with the current user's id in the app's activity tracking.
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        // Reports the same screen name to the analytics helper.
        Utils.setFirebaseAndGA(screenName);
    }

    /**
     * Sends a follow or unfollow request for artist_id and updates the button from the answer. The
     * request body is the same map, {"artist_id": artist_id}, in both directions; isFollow only
     * chooses the label written after success. Each path restores the button's alpha and
     * clickability, undoing the dimming done by the click handler, and each path except a thrown
     * exception reports the outcome to the app's tracking.
     */
    public void callFollowAPI(final String artist_id, final boolean isFollow) {
        // Without a network the button is restored and a no-internet toast is shown; no request is
        // made and nothing is tracked.
        if (Utils.isNetworkAvailable(context)) {
            try {
                // The artist id is the only parameter; the token is passed next to it.
                HashMap<String, String> params = new HashMap<>();
                params.put("artist_id", artist_id);
                PostApi.get().postFollowMe(authToken, params).enqueue(new RestCallBack<ReportEventModel>() {
                    @Override
                    public void onResponseSuccess(Response<ReportEventModel> restResponse) {
                        if (restResponse.body() != null) {
                            if (restResponse.body().getStatus_code() == Appconstants.SUCCESS_STATUS_CODE) {
                                // Example: the label read "Follow", so isFollow is true and
                                // success switches it to "Unfollow"; from "Unfollow" it goes back
                                // to "Follow".
                                followButton.setText(isFollow ? "Unfollow" : "Follow");
                                // The success record carries the artist id, the followed id from
                                // the response data, and the current user's id.
                                RazrApplication.getInstance().actionSetFollow("Success", "", artist_id, restResponse.body().data.getFollowed().get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                                // Shows the server's own message on success.
                                Toast.makeText(context, restResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                // Uses the first server error when the list is non-empty,
                                // otherwise the generic text; for example errors ["Limit reached"]
                                // show "Limit reached".
                                String firstError = restResponse.body().error_messages != null && !restResponse.body().error_messages.isEmpty() ? restResponse.body().error_messages.get(0) : getString(R.string.txt_something_went_wrong);
                                // Falls back to "" when the response has no data or no followed
                                // object, so the tracking call still gets a string.
                                String followedId = restResponse.body().data != null && restResponse.body().data.getFollowed() != null ? restResponse.body().data.getFollowed().get_id() : "";
                                RazrApplication.getInstance().actionSetFollow("Failed", firstError, artist_id, followedId, SingletonUserInfo.getInstance().getUserDetails()._id);
                                Toast.makeText(context, firstError, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // A null body is tracked as a failure with a fixed reason and an empty
                            // followed id.
                            RazrApplication.getInstance().actionSetFollow("Failed", "Error : Response is null", artist_id, "", SingletonUserInfo.getInstance().getUserDetails()._id);
                            Toast.makeText(context, getString(R.string.txt_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after every body outcome above, so the button is re-enabled whether
                        // the status was success or not.
                        followButton.setAlpha(1.0f);
                        followButton.setClickable(true);

                    }

                    @Override
                    public void onResponseFailure(int statusCode, String errorMessage) {
                        // The button is restored first, then the failure is tracked with the
                        // server text and shown as a toast.
                        followButton.setAlpha(1.0f);
                        followButton.setClickable(true);
                        RazrApplication.getInstance().actionSetFollow("Failed", errorMessage, artist_id, "", SingletonUserInfo.getInstance().getUserDetails()._id);
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // An exception while building or queueing the request still restores the button,
                // and the message goes only to the log.
                followButton.setAlpha(1.0f);
                followButton.setClickable(true);
                Log.e("test", e.getMessage());
            }
        } else {
            followButton.setAlpha(1.0f);
            // Restores the button dimmed by the click handler before telling the user there is no
            // connection.
            followButton.setClickable(true);
            Toast.makeText(context, getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a fixed JSON text shaped like a content-info response: a data object holding one
     * content item, a list of other_contents, an empty children array and a cache block, plus
     * message, error and status_code at the top level.
     */
    @NotNull
    private String getTestJson() {
        return "{\n" +
                "  \"data\": {\n" +
                "    \"content\": {\n" +
                "      \"_id\": \"5de0ecadb19a9066a744aac2\",\n" +
                "      \"type\": \"photo\",\n" +
                "      \"bucket_id\": \"5de0e092b19a905cac2f5372\",\n" +
                "      \"artist_id\": \"5d3ee748929d960e7d388ee2\",\n" +
                "      \"is_album\": \"false\",\n" +
                "      \"level\": 1,\n" +
                "      \"status\": \"active\",\n" +
                "      \"platforms\": [\n" +
                "        \"android\",\n" +
                "        \"ios\",\n" +
                "        \"web\"\n" +
                "      ],\n" +
                "      \"name\": \"Demo Person One\",\n" +
                "      \"slug\": \"demo-person-one\",\n" +
                "      \"caption\": \"Demo Person One\",\n" +
                "      \"language_id\": \"5d1e144618a01f24ae0c9972\",\n" +
                "      \"coins\": 0,\n" +
                "      \"commercial_type\": \"free\",\n" +
                "      \"photo\": null,\n" +
                "      \"photo_portrait\": {\n" +
                "        \"xsmall\": \"https:\\/\\/media.example\\/portraitcontents\\/xsmall-1575021738.png\",\n" +
                "        \"xsmall_width\": 150,\n" +
                "        \"xsmall_height\": 150,\n" +
                "        \"small\": \"https:\\/\\/media.example\\/portraitcontents\\/small-1575021738.png\",\n" +
                "        \"small_width\": 320,\n" +
                "        \"small_height\": 320,\n" +
                "        \"cover\": \"https:\\/\\/media.example\\/portraitcontents\\/cover-1575021738.png\",\n" +
                "        \"cover_width\": 500,\n" +
                "        \"cover_height\": 500,\n" +
                "        \"thumb\": \"https:\\/\\/media.example\\/portraitcontents\\/thumb-1575021738.png\",\n" +
                "        \"thumb_width\": 500,\n" +
                "        \"thumb_height\": 500,\n" +
                "        \"medium\": \"https:\\/\\/media.example\\/portraitcontents\\/medium-1575021738.png\",\n" +
                "        \"medium_width\": 500,\n" +
                "        \"medium_height\": 500\n" +
                "      },\n" +
                "      \"ordering\": 0,\n" +
                "      \"pin_to_top\": false,\n" +
                "      \"source\": \"custom\",\n" +
                "      \"is_test_enable\": \"false\",\n" +
                "      \"18_plus_age_content\": \"true\",\n" +
                "      \"is_commentbox_enable\": \"true\",\n" +
                "      \"stats\": {\n" +
                "        \"likes\": 0,\n" +
                "        \"comments\": 0,\n" +
                "        \"shares\": 0,\n" +
                "        \"childrens\": 0\n" +
                "      },\n" +
                "      \"likes\": {\n" +
                "        \"internal\": 0\n" +
                "      },\n" +
                "      \"comments\": {\n" +
                "        \"internal\": 0\n" +
                "      },\n" +
                "      \"flags\": {\n" +
                "        \"is_social\": 0\n" +
                "      },\n" +
                "      \"published_at\": \"2019-11-29 15:32:18\",\n" +
                "      \"meta\": {\n" +
                "        \"title\": \"Demo Person One\",\n" +
                "        \"description\": \"Demo Person One\",\n" +
                "        \"keywords\": \"Demo Person One\"\n" +
                "      },\n" +
                "      \"age_restriction\": 7,\n" +
                "      \"unique_id\": \"5de0ecaa22a511575021738\",\n" +
                "      \"genres\": [],\n" +
                "      \"updated_at\": \"2019-11-29 15:32:21\",\n" +
                "      \"created_at\": \"2019-11-29 15:32:21\"\n" +
                "    },\n" +
                "    \"other_contents\": [\n" +
                "      {\n" +
                "        \"_id\": \"5de0e98fb19a9064cb6e8f42\",\n" +
                "        \"type\": \"photo\",\n" +
                "        \"bucket_id\": \"5de0e092b19a905cac2f5372\",\n" +
                "        \"artist_id\": \"5d3ee748929d960e7d388ee2\",\n" +
                "        \"is_album\": \"false\",\n" +
                "        \"level\": 1,\n" +
                "        \"status\": \"active\",\n" +
                "        \"platforms\": [\n" +
                "          \"android\",\n" +
                "          \"ios\",\n" +
                "          \"web\"\n" +
                "        ],\n" +
                "        \"name\": \"Demo Person Two\",\n" +
                "        \"slug\": \"demo-person-two\",\n" +
                "        \"caption\": \"Demo Person Two\",\n" +
                "        \"language_id\": \"5d1e144618a01f24ae0c9972\",\n" +
                "        \"coins\": 0,\n" +
                "        \"commercial_type\": \"free\",\n" +
                "        \"photo\": null,\n" +
                "        \"photo_portrait\": {\n" +
                "          \"xsmall\": \"https:\\/\\/media.example\\/portraitcontents\\/xsmall-1575020940.png\",\n" +
                "          \"xsmall_width\": 150,\n" +
                "          \"xsmall_height\": 150,\n" +
                "          \"small\": \"https:\\/\\/media.example\\/portraitcontents\\/small-1575020940.png\",\n" +
                "          \"small_width\": 320,\n" +
                "          \"small_height\": 320,\n" +
                "          \"thumb\": \"https:\\/\\/media.example\\/portraitcontents\\/thumb-1575020940.png\",\n" +
                "          \"thumb_width\": 500,\n" +
                "          \"thumb_height\": 500,\n" +
                "          \"medium\": \"https:\\/\\/media.example\\/portraitcontents\\/medium-1575020940.png\",\n" +
                "          \"medium_width\": 500,\n" +
                "          \"medium_height\": 500,\n" +
                "          \"cover\": \"https:\\/\\/media.example\\/portraitcontents\\/cover-1575020940.png\",\n" +
                "          \"cover_width\": 500,\n" +
                "          \"cover_height\": 500\n" +
                "        },\n" +
                "        \"ordering\": 0,\n" +
                "        \"pin_to_top\": false,\n" +
                "        \"source\": \"custom\",\n" +
                "        \"is_test_enable\": \"false\",\n" +
                "        \"18_plus_age_content\": \"true\",\n" +
                "        \"is_commentbox_enable\": \"true\",\n" +
                "        \"stats\": {\n" +
                "          \"likes\": 0,\n" +
                "          \"comments\": 0,\n" +
                "          \"shares\": 0,\n" +
                "          \"childrens\": 0\n" +
                "        },\n" +
                "        \"likes\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"comments\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"flags\": {\n" +
                "          \"is_social\": 0\n" +
                "        },\n" +
                "        \"published_at\": \"2019-11-29 15:19:00\",\n" +
                "        \"meta\": {\n" +
                "          \"title\": \"Demo Person Two\",\n" +
                "          \"description\": \"Demo Person Two\",\n" +
                "          \"keywords\": \"Demo Person Two\"\n" +
                "        },\n" +
                "        \"age_restriction\": 7,\n" +
                "        \"unique_id\": \"5de0e98c730161575020940\",\n" +
                "        \"genres\": [],\n" +
                "        \"updated_at\": \"2019-11-29 15:19:03\",\n" +
                "        \"created_at\": \"2019-11-29 15:19:03\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"_id\": \"5de0e9b2b19a9064c70374e2\",\n" +
                "        \"type\": \"photo\",\n" +
                "        \"bucket_id\": \"5de0e092b19a905cac2f5372\",\n" +
                "        \"artist_id\": \"5d3ee748929d960e7d388ee2\",\n" +
                "        \"is_album\": \"false\",\n" +
                "        \"level\": 1,\n" +
                "        \"status\": \"active\",\n" +
                "        \"platforms\": [\n" +
                "          \"android\",\n" +
                "          \"ios\",\n" +
                "          \"web\"\n" +
                "        ],\n" +
                "        \"name\": \"Demo Person Three\",\n" +
                "        \"slug\": \"demo-person-three\",\n" +
                "        \"caption\": \"Demo Person Three\",\n" +
                "        \"language_id\": \"5d1e144618a01f24ae0c9972\",\n" +
                "        \"coins\": 0,\n" +
                "        \"commercial_type\": \"free\",\n" +
                "        \"photo\": null,\n" +
                "        \"photo_portrait\": {\n" +
                "          \"xsmall\": \"https:\\/\\/media.example\\/portraitcontents\\/xsmall-1575020975.png\",\n" +
                "          \"xsmall_width\": 150,\n" +
                "          \"xsmall_height\": 150,\n" +
                "          \"small\": \"https:\\/\\/media.example\\/portraitcontents\\/small-1575020975.png\",\n" +
                "          \"small_width\": 320,\n" +
                "          \"small_height\": 320,\n" +
                "          \"cover\": \"https:\\/\\/media.example\\/portraitcontents\\/cover-1575020975.png\",\n" +
                "          \"cover_width\": 500,\n" +
                "          \"cover_height\": 500,\n" +
                "          \"thumb\": \"https:\\/\\/media.example\\/portraitcontents\\/thumb-1575020975.png\",\n" +
                "          \"thumb_width\": 500,\n" +
                "          \"thumb_height\": 500,\n" +
                "          \"medium\": \"https:\\/\\/media.example\\/portraitcontents\\/medium-1575020975.png\",\n" +
                "          \"medium_width\": 500,\n" +
                "          \"medium_height\": 500\n" +
                "        },\n" +
                "        \"ordering\": 0,\n" +
                "        \"pin_to_top\": false,\n" +
                "        \"source\": \"custom\",\n" +
                "        \"is_test_enable\": \"false\",\n" +
                "        \"18_plus_age_content\": \"true\",\n" +
                "        \"is_commentbox_enable\": \"true\",\n" +
                "        \"stats\": {\n" +
                "          \"likes\": 0,\n" +
                "          \"comments\": 0,\n" +
                "          \"shares\": 0,\n" +
                "          \"childrens\": 0\n" +
                "        },\n" +
                "        \"likes\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"comments\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"flags\": {\n" +
                "          \"is_social\": 0\n" +
                "        },\n" +
                "        \"published_at\": \"2019-11-29 15:19:35\",\n" +
                "        \"meta\": {\n" +
                "          \"title\": \"Demo Person Three\",\n" +
                "          \"description\": \"Demo Person Three\",\n" +
                "          \"keywords\": \"Demo Person Three\"\n" +
                "        },\n" +
                "        \"age_restriction\": 7,\n" +
                "        \"unique_id\": \"5de0e9af836271575020975\",\n" +
                "        \"genres\": [],\n" +
                "        \"updated_at\": \"2019-11-29 15:19:38\",\n" +
                "        \"created_at\": \"2019-11-29 15:19:38\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"_id\": \"5de0e9d6b19a906351026b62\",\n" +
                "        \"type\": \"photo\",\n" +
                "        \"bucket_id\": \"5de0e092b19a905cac2f5372\",\n" +
                "        \"artist_id\": \"5d3ee748929d960e7d388ee2\",\n" +
                "        \"is_album\": \"false\",\n" +
                "        \"level\": 1,\n" +
                "        \"status\": \"active\",\n" +
                "        \"platforms\": [\n" +
                "          \"android\",\n" +
                "          \"ios\",\n" +
                "          \"web\"\n" +
                "        ],\n" +
                "        \"name\": \"Demo Person Four\",\n" +
                "        \"slug\": \"demo-person-four\",\n" +
                "        \"caption\": \"Demo Person Four\",\n" +
                "        \"language_id\": \"5d1e144618a01f24ae0c9972\",\n" +
                "        \"coins\": 0,\n" +
                "        \"commercial_type\": \"free\",\n" +
                "        \"photo\": null,\n" +
                "        \"photo_portrait\": {\n" +
                "          \"xsmall\": \"https:\\/\\/media.example\\/portraitcontents\\/xsmall-1575021011.png\",\n" +
                "          \"xsmall_width\": 150,\n" +
                "          \"xsmall_height\": 150,\n" +
                "          \"small\": \"https:\\/\\/media.example\\/portraitcontents\\/small-1575021011.png\",\n" +
                "          \"small_width\": 320,\n" +
                "          \"small_height\": 320,\n" +
                "          \"thumb\": \"https:\\/\\/media.example\\/portraitcontents\\/thumb-1575021011.png\",\n" +
                "          \"thumb_width\": 500,\n" +
                "          \"thumb_height\": 500,\n" +
                "          \"medium\": \"https:\\/\\/media.example\\/portraitcontents\\/medium-1575021011.png\",\n" +
                "          \"medium_width\": 500,\n" +
                "          \"medium_height\": 500,\n" +
                "          \"cover\": \"https:\\/\\/media.example\\/portraitcontents\\/cover-1575021011.png\",\n" +
                "          \"cover_width\": 500,\n" +
                "          \"cover_height\": 500\n" +
                "        },\n" +
                "        \"ordering\": 0,\n" +
                "        \"pin_to_top\": false,\n" +
                "        \"source\": \"custom\",\n" +
                "        \"is_test_enable\": \"false\",\n" +
                "        \"18_plus_age_content\": \"true\",\n" +
                "        \"is_commentbox_enable\": \"true\",\n" +
                "        \"stats\": {\n" +
                "          \"likes\": 0,\n" +
                "          \"comments\": 0,\n" +
                "          \"shares\": 0,\n" +
                "          \"childrens\": 0\n" +
                "        },\n" +
                "        \"likes\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"comments\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"flags\": {\n" +
                "          \"is_social\": 0\n" +
                "        },\n" +
                "        \"published_at\": \"2019-11-29 15:20:11\",\n" +
                "        \"meta\": {\n" +
                "          \"title\": \"Demo Person Four\",\n" +
                "          \"description\": \"Demo Person Four\",\n" +
                "          \"keywords\": \"Demo Person Four\"\n" +
                "        },\n" +
                "        \"age_restriction\": 7,\n" +
                "        \"unique_id\": \"5de0e9d3ca0931575021011\",\n" +
                "        \"genres\": [],\n" +
                "        \"updated_at\": \"2019-11-29 15:20:14\",\n" +
                "        \"created_at\": \"2019-11-29 15:20:14\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"_id\": \"5de0e9f8b19a9064ce100212\",\n" +
                "        \"type\": \"photo\",\n" +
                "        \"bucket_id\": \"5de0e092b19a905cac2f5372\",\n" +
                "        \"artist_id\": \"5d3ee748929d960e7d388ee2\",\n" +
                "        \"is_album\": \"false\",\n" +
                "        \"level\": 1,\n" +
                "        \"status\": \"active\",\n" +
                "        \"platforms\": [\n" +
                "          \"android\",\n" +
                "          \"ios\",\n" +
                "          \"web\"\n" +
                "        ],\n" +
                "        \"name\": \"Demo Person Five\",\n" +
                "        \"slug\": \"demo-person-five\",\n" +
                "        \"caption\": \"Demo Person Five\",\n" +
                "        \"language_id\": \"5d1e144618a01f24ae0c9972\",\n" +
                "        \"coins\": 0,\n" +
                "        \"commercial_type\": \"free\",\n" +
                "        \"photo\": null,\n" +
                "        \"photo_portrait\": {\n" +
                "          \"xsmall\": \"https:\\/\\/media.example\\/portraitcontents\\/xsmall-1575021044.png\",\n" +
                "          \"xsmall_width\": 150,\n" +
                "          \"xsmall_height\": 150,\n" +
                "          \"small\": \"https:\\/\\/media.example\\/portraitcontents\\/small-1575021044.png\",\n" +
                "          \"small_width\": 320,\n" +
                "          \"small_height\": 320,\n" +
                "          \"medium\": \"https:\\/\\/media.example\\/portraitcontents\\/medium-1575021044.png\",\n" +
                "          \"medium_width\": 500,\n" +
                "          \"medium_height\": 500,\n" +
                "          \"thumb\": \"https:\\/\\/media.example\\/portraitcontents\\/thumb-1575021044.png\",\n" +
                "          \"thumb_width\": 500,\n" +
                "          \"thumb_height\": 500,\n" +
                "          \"cover\": \"https:\\/\\/media.example\\/portraitcontents\\/cover-1575021044.png\",\n" +
                "          \"cover_width\": 500,\n" +
                "          \"cover_height\": 500\n" +
                "        },\n" +
                "        \"ordering\": 0,\n" +
                "        \"pin_to_top\": false,\n" +
                "        \"source\": \"custom\",\n" +
                "        \"is_test_enable\": \"false\",\n" +
                "        \"18_plus_age_content\": \"true\",\n" +
                "        \"is_commentbox_enable\": \"true\",\n" +
                "        \"stats\": {\n" +
                "          \"likes\": 0,\n" +
                "          \"comments\": 0,\n" +
                "          \"shares\": 0,\n" +
                "          \"childrens\": 0\n" +
                "        },\n" +
                "        \"likes\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"comments\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"flags\": {\n" +
                "          \"is_social\": 0\n" +
                "        },\n" +
                "        \"published_at\": \"2019-11-29 15:20:44\",\n" +
                "        \"meta\": {\n" +
                "          \"title\": \"Demo Person Five\",\n" +
                "          \"description\": \"Demo Person Five\",\n" +
                "          \"keywords\": \"Demo Person Five\"\n" +
                "        },\n" +
                "        \"age_restriction\": 7,\n" +
                "        \"unique_id\": \"5de0e9f4df0831575021044\",\n" +
                "        \"genres\": [],\n" +
                "        \"updated_at\": \"2019-11-29 15:20:48\",\n" +
                "        \"created_at\": \"2019-11-29 15:20:48\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"_id\": \"5de0ea1ab19a9064c82d0592\",\n" +
                "        \"type\": \"photo\",\n" +
                "        \"bucket_id\": \"5de0e092b19a905cac2f5372\",\n" +
                "        \"artist_id\": \"5d3ee748929d960e7d388ee2\",\n" +
                "        \"is_album\": \"false\",\n" +
                "        \"level\": 1,\n" +
                "        \"status\": \"active\",\n" +
                "        \"platforms\": [\n" +
                "          \"android\",\n" +
                "          \"ios\",\n" +
                "          \"web\"\n" +
                "        ],\n" +
                "        \"name\": \"Demo Person Six\",\n" +
                "        \"slug\": \"demo-person-six\",\n" +
                "        \"caption\": \"Demo Person Six\",\n" +
                "        \"language_id\": \"5d1e144618a01f24ae0c9972\",\n" +
                "        \"coins\": 0,\n" +
                "        \"commercial_type\": \"free\",\n" +
                "        \"photo\": null,\n" +
                "        \"photo_portrait\": {\n" +
                "          \"xsmall\": \"https:\\/\\/media.example\\/portraitcontents\\/xsmall-1575021078.png\",\n" +
                "          \"xsmall_width\": 150,\n" +
                "          \"xsmall_height\": 150,\n" +
                "          \"small\": \"https:\\/\\/media.example\\/portraitcontents\\/small-1575021078.png\",\n" +
                "          \"small_width\": 320,\n" +
                "          \"small_height\": 320,\n" +
                "          \"thumb\": \"https:\\/\\/media.example\\/portraitcontents\\/thumb-1575021078.png\",\n" +
                "          \"thumb_width\": 500,\n" +
                "          \"thumb_height\": 500,\n" +
                "          \"cover\": \"https:\\/\\/media.example\\/portraitcontents\\/cover-1575021078.png\",\n" +
                "          \"cover_width\": 500,\n" +
                "          \"cover_height\": 500,\n" +
                "          \"medium\": \"https:\\/\\/media.example\\/portraitcontents\\/medium-1575021078.png\",\n" +
                "          \"medium_width\": 500,\n" +
                "          \"medium_height\": 500\n" +
                "        },\n" +
                "        \"ordering\": 0,\n" +
                "        \"pin_to_top\": false,\n" +
                "        \"source\": \"custom\",\n" +
                "        \"is_test_enable\": \"false\",\n" +
                "        \"18_plus_age_content\": \"true\",\n" +
                "        \"is_commentbox_enable\": \"true\",\n" +
                "        \"stats\": {\n" +
                "          \"likes\": 0,\n" +
                "          \"comments\": 0,\n" +
                "          \"shares\": 0,\n" +
                "          \"childrens\": 0\n" +
                "        },\n" +
                "        \"likes\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"comments\": {\n" +
                "          \"internal\": 0\n" +
                "        },\n" +
                "        \"flags\": {\n" +
                "          \"is_social\": 0\n" +
                "        },\n" +
                "        \"published_at\": \"2019-11-29 15:21:18\",\n" +
                "        \"meta\": {\n" +
                "          \"title\": \"Demo Person Six\",\n" +
                "          \"description\": \"Demo Person Six\",\n" +
                "          \"keywords\": \"Demo Person Six\"\n" +
                "        },\n" +
                "        \"age_restriction\": 7,\n" +
                "        \"unique_id\": \"5de0ea16d4c8d1575021078\",\n" +
                "        \"genres\": [],\n" +
                "        \"updated_at\": \"2019-11-29 15:21:22\",\n" +
                "        \"created_at\": \"2019-11-29 15:21:22\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"children\": [],\n" +
                "    \"cache\": {\n" +
                "      \"hash_name\": \"hsw:production:h:c:info:5de0ecadb19a9066a744aac2\",\n" +
                "      \"hash_field\": \"5de0ecadb19a9066a744aac2\",\n" +
                "      \"cache_miss\": true\n" +
                "    }\n" +
                "  },\n" +
                "  \"message\": \"Content Info\",\n" +
                "  \"error\": false,\n" +
                "  \"status_code\": 200\n" +
                "}";
    }

    /**
     * Returns false for every input; the argument is not read.
     */
    private boolean testCase(String jsonString) {
        return false;
    }


}
