// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc; in-process, no media): the callbacks the app overrides.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onConnectionLost() {}

    public void onTokenPrivilegeWillExpire(String token) {}

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}

    public void onUserMuteVideo(int uid, boolean muted) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
}
