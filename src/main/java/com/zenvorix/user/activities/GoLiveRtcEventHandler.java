/*
 * Receives callbacks from the RTC engine for the go-live screen and forwards them to
 * ActivityGoLiveAgora, mostly through its static helpers. UI work is wrapped in runOnUiThread,
 * because these callbacks are not assumed to run on the main thread. Lost connections and poor
 * network quality are reported to the viewer. A remote user's first decoded video frame starts the
 * live view after a short delay. When the access token is about to expire, a fresh one is fetched
 * for the same artist and channel and passed to the engine.
 */
package com.zenvorix.user.activities;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zenvorix.user.R;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.models.GetAgoraTokenModel;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import retrofit2.Response;

public class GoLiveRtcEventHandler extends IRtcEngineEventHandler {

    /**
     * The activity whose views and engine every callback acts on.
     */
    final ActivityGoLiveAgora activity;

    public GoLiveRtcEventHandler(ActivityGoLiveAgora goLiveActivity) {
        this.activity = goLiveActivity;
    }

    /**
     * Only forwards the event to the base class.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityGoLiveAgora goLiveActivity = activity;
                // The connection-lost notice is shown as a one-button dialog with the
                // internet-connection message.
                goLiveActivity.singleBtnMsgDialog(ActivityGoLiveAgora.getContext(goLiveActivity), ActivityGoLiveAgora.getContext(activity).getString(R.string.msg_internet_connection));
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        // Copies the arguments into final locals so the Runnable can capture them.
        final int mutedUid = uid;
        final boolean isMuted = muted;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityGoLiveAgora.handleRemoteVideoMuted(activity, mutedUid, isMuted);
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        final int offlineUid = uid;
        final int offlineReason = reason;
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityGoLiveAgora.handleRemoteUserLeft(activity, offlineUid, offlineReason);
            }
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        // The whole video setup runs inside the Runnable posted at the end of this method, so the
        // views are touched only on the UI thread.
        ActivityGoLiveAgora goLiveActivity = this.activity;
        Runnable showRemoteVideo = new Runnable() {
            @Override
            public void run() {
                // 0 equals View.VISIBLE, so the remote video is set up only while the go-live
                // pager is showing.
                if (activity.pagerGoLive.getVisibility() == 0) {
                    ActivityGoLiveAgora.getConnectingText(activity).setVisibility(View.VISIBLE);
                    // A Handler created inside the UI-thread Runnable posts the delayed step back
                    // to that same thread.
                    final Handler handler = new Handler();
                    // For 1500 ms the connecting text stays visible. Then isLiveStatus is set, the
                    // text is hidden, the live icon fades in, and the video view for uid is
                    // attached.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.isLiveStatus = true;
                            ActivityGoLiveAgora.getConnectingText(activity).setVisibility(View.GONE);
                            ActivityGoLiveAgora.getImgLive(activity).startAnimation(ActivityGoLiveAgora.getAnimFadein(activity));
                            ActivityGoLiveAgora liveActivity = activity;
                            ActivityGoLiveAgora.setupRemoteVideoFor(liveActivity, uid);
                        }
                    }, 1500);
                }
            }
        };
        goLiveActivity.runOnUiThread(showRemoteVideo);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        super.onNetworkQuality(uid, txQuality, rxQuality);
        Log.e("Screen GoLive", txQuality + " " + rxQuality);
        // A quality value of 5 or higher in either direction, sending or receiving, shows the
        // unstable-connection toast. This can repeat on every report.
        if (txQuality >= 5 || rxQuality >= 5) {
            ActivityGoLiveAgora goLiveActivity = this.activity;
            goLiveActivity.showLongToast(goLiveActivity.getResources().getString(R.string.internect_unstable));
        }
    }

    /**
     * The expiring token cannot renew itself, so a new one is asked for the same artist and
     * channel and handed to the engine.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        // The auth token comes from shared preferences and is empty when none is stored.
        String authToken = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
        PostApiClient.get().getAgoraAccessToken(authToken, activity.agoraDetails.getArtist_id(), activity.agoraDetails.getChannel()).enqueue(new RestCallBack<GetAgoraTokenModel>() {
            @Override
            public void onResponseSuccess(Response<GetAgoraTokenModel> response) {
                RtcEngine engine = ActivityGoLiveAgora.getRtcEngine(activity);
                // The token is renewed only when the engine still exists and the response has no
                // error flag and carries data. On failure nothing is done.
                if (engine != null && response.body() != null && !response.body().error && response.body().data != null) {
                    engine.renewToken(response.body().data.getToken());
                }
            }

            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {
            }
        });
    }
}
