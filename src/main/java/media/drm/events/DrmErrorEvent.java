/*
 * Event for the player's dispatcher that, when it is delivered, reports the stored exception to a
 * DRM session listener as a session-manager error.
 */
package media.drm.events;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmErrorEvent implements EventDispatcher.Event<DefaultDrmSessionEventListener> {
    public final Exception error;

    public DrmErrorEvent(Exception error) {
        this.error = error;
    }

    @Override
    public final void sendTo(DefaultDrmSessionEventListener listener) {
        listener.onDrmSessionManagerError(error);
    }
}
