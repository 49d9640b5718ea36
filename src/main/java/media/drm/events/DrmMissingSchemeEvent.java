/*
 * Event that delivers a missing-scheme-data error to a DRM session listener through the generic
 * session-manager error callback.
 */
package media.drm.events;

import com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.EventDispatcher;

public final class DrmMissingSchemeEvent implements EventDispatcher.Event<DefaultDrmSessionEventListener> {
    /**
     * Held with its specific type, yet delivered through the same error callback as any other
     * exception.
     */
    public final DefaultDrmSessionManager.MissingSchemeDataException error;

    public DrmMissingSchemeEvent(DefaultDrmSessionManager.MissingSchemeDataException error) {
        this.error = error;
    }

    @Override
    public final void sendTo(DefaultDrmSessionEventListener listener) {
        listener.onDrmSessionManagerError(error);
    }
}
