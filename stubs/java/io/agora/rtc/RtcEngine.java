// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc; in-process, no media). Channels live in this process; no audio or video
// flows. setBroadcaster / removeBroadcaster play the host's side: every engine in the channel
// hears onUserJoined + onFirstRemoteVideoDecoded, or onUserOffline. Callbacks come on the main looper.
// audience lists the uids that joined a channel, for the server stand-in's Agora user list; it needs no
// main looper, so it answers with the server stand-in run alone too.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RtcEngine {
    private static final Map<String, List<RtcEngine>> JOINED = new HashMap<>();
    private static final Map<String, List<Integer>> BROADCASTERS = new HashMap<>();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private String token;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        destroy();
        instance = new RtcEngine(handler) {};
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** The host (uid) starts broadcasting in channel. */
    public static synchronized void setBroadcaster(String channel, int uid) {
        list(BROADCASTERS, channel).add(uid);
        for (RtcEngine engine : list(JOINED, channel)) {
            engine.hearBroadcaster(uid);
        }
    }

    /** The host (uid) leaves channel; reason is Constants.USER_OFFLINE_QUIT or USER_OFFLINE_DROPPED. */
    public static synchronized void removeBroadcaster(String channel, int uid, int reason) {
        list(BROADCASTERS, channel).remove(Integer.valueOf(uid));
        for (RtcEngine engine : list(JOINED, channel)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (channel.equals(engine.channel)) {
                    engine.handler.onUserOffline(uid, reason);
                }
            });
        }
    }

    /** The tokens of the engines joined in channel, which each hears nears its expiry. */
    public static synchronized List<String> expireTokens(String channel) {
        List<String> tokens = tokens(channel);
        for (RtcEngine engine : list(JOINED, channel)) {
            new Handler(Looper.getMainLooper()).post(() -> engine.handler.onTokenPrivilegeWillExpire(engine.token));
        }
        return tokens;
    }

    /** The tokens that the engines joined in channel hold now. */
    public static synchronized List<String> tokens(String channel) {
        List<String> tokens = new ArrayList<>();
        for (RtcEngine engine : list(JOINED, channel)) {
            tokens.add(engine.token);
        }
        return tokens;
    }

    /** The uids of the engines joined in channel: its audience. */
    public static synchronized List<Integer> audience(String channel) {
        List<Integer> uids = new ArrayList<>();
        for (RtcEngine engine : list(JOINED, channel)) {
            uids.add(engine.uid);
        }
        return uids;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            leaveChannel();
            channel = channelName;
            uid = optionalUid;
            this.token = token;
            list(JOINED, channelName).add(this);
            for (int uid : list(BROADCASTERS, channelName)) {
                hearBroadcaster(uid);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                list(JOINED, channel).remove(this);
                channel = null;
            }
        }
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int renewToken(String token) {
        this.token = token;
        return 0;
    }

    private void hearBroadcaster(int uid) {
        String joined = channel;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (joined.equals(channel)) {
                handler.onUserJoined(uid, 0);
                handler.onFirstRemoteVideoDecoded(uid, 360, 640, 0);
            }
        });
    }

    private static <T> List<T> list(Map<String, List<T>> map, String channel) {
        List<T> list = map.get(channel);
        if (list == null) {
            list = new ArrayList<>();
            map.put(channel, list);
        }
        return list;
    }
}
