package com.zenvorix.user.activities;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.zenvorix.user.R;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine event handler tied to one ActivityGoLiveAgora. Callbacks that touch views hand their work
 * to the UI thread through runOnUiThread.
 */
public class GoLiveRtcEventHandler extends IRtcEngineEventHandler {

    final ActivityGoLiveAgora activity;

    public GoLiveRtcEventHandler(ActivityGoLiveAgora goLiveActivity) {
        this.activity = goLiveActivity;
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        // The dialog is built on the UI thread because engine callbacks can arrive on the engine's
        // own thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityGoLiveAgora goLiveActivity = activity;
                goLiveActivity.singleBtnMsgDialog(ActivityGoLiveAgora.getContext(goLiveActivity), ActivityGoLiveAgora.getContext(activity).getString(R.string.msg_internet_connection));
            }
        });
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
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
        ActivityGoLiveAgora goLiveActivity = this.activity;
        Runnable showRemoteVideo = new Runnable() {
            @Override
            public void run() {
                // 0 is View.VISIBLE. The remote video is set up only while the pager is visible;
                // otherwise this first decoded frame is ignored.
                if (activity.pagerGoLive.getVisibility() == 0) {
                    ActivityGoLiveAgora.getConnectingText(activity).setVisibility(View.VISIBLE);
                    // This Handler is created inside the UI runnable, so it binds to the main
                    // looper and the delayed block also runs on the UI thread.
                    final Handler handler = new Handler();
                    // After 1500 ms (1.5 s), the connecting text is hidden, the live image fades
                    // in and the remote view is attached for uid.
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
        // A score of 5 or more in either direction shows the toast. It fires on every report that
        // meets this, so it can repeat.
        if (txQuality >= 5 || rxQuality >= 5) {
            ActivityGoLiveAgora goLiveActivity = this.activity;
            goLiveActivity.showLongToast(goLiveActivity.getResources().getString(R.string.internect_unstable));
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        ActivityGoLiveAgora.getRtcEngine(this.activity).renewToken(token);
    }
}
