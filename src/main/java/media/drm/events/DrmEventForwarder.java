/*
 * Adapts framework MediaDrm event callbacks to the player's DRM listener, passing the session id,
 * event, extra and data through unchanged.
 */
package media.drm.events;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final FrameworkMediaDrm drm;
    public final ExoMediaDrm.OnEventListener listener;

    public DrmEventForwarder(FrameworkMediaDrm drm, ExoMediaDrm.OnEventListener listener) {
        this.drm = drm;
        this.listener = listener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        // The wrapping drm replaces the framework object, so the listener receives the wrapper
        // rather than the raw MediaDrm.
        listener.onEvent(drm, sessionId, event, extra, data);
    }
}
