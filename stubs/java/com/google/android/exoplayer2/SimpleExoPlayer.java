// Stand-in for ExoPlayer 2.9 (not served): a player that keeps its state and calls its listeners,
// but decodes nothing. Preparing goes BUFFERING, then READY on the main looper; the position runs
// while READY and playWhenReady. The duration stays unknown (C.TIME_UNSET).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private static final int RENDERER_COUNT = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource mediaSource;
    private VideoRendererEventListener videoDebugListener;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    private long positionMs;
    private long anchorRealtimeMs = SystemClock.elapsedRealtime();

    SimpleExoPlayer() {}

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * The listener is stored but never called, since no video renderer runs.
     */
    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    public void prepare(MediaSource source) {
        mediaSource = source;
        anchor();
        positionMs = 0;
        setState(STATE_BUFFERING);
        // Unlike the library, this loads nothing: on the next main-looper turn the timeline
        // reported is always Timeline.EMPTY and the state goes to READY.
        handler.post(() -> {
            if (released || mediaSource != source || playbackState != STATE_BUFFERING) {
                return;
            }
            for (Player.EventListener l : listeners) {
                l.onTimelineChanged(Timeline.EMPTY, null, TIMELINE_CHANGE_REASON_PREPARED);
            }
            setState(STATE_READY);
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        anchor();
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        anchor();
        this.positionMs = positionMs;
        for (Player.EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
    }

    /**
     * With no duration known, the position grows without end while playing and the state never
     * reaches STATE_ENDED, unlike with real media.
     */
    public long getCurrentPosition() {
        return playbackState == STATE_READY && playWhenReady
                ? positionMs + SystemClock.elapsedRealtime() - anchorRealtimeMs : positionMs;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray(new TrackSelection[RENDERER_COUNT]);
    }

    public void stop() {
        mediaSource = null;
        setState(STATE_IDLE);
    }

    public void release() {
        anchor();
        released = true;
        mediaSource = null;
        playbackState = STATE_IDLE;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        anchor();
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    private void anchor() {
        positionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }
}
