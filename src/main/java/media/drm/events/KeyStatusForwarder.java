/*
 * Adapts framework key-status change callbacks to the player's DRM listener. It rebuilds each key
 * status in the player's own type and substitutes the wrapping drm for the framework object.
 */
package media.drm.events;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.ArrayList;
import java.util.List;

public final class KeyStatusForwarder implements MediaDrm.OnKeyStatusChangeListener {
    public final FrameworkMediaDrm drm;
    public final ExoMediaDrm.OnKeyStatusChangeListener listener;

    public KeyStatusForwarder(FrameworkMediaDrm drm, ExoMediaDrm.OnKeyStatusChangeListener listener) {
        this.drm = drm;
        this.listener = listener;
    }

    @Override
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List keyInfos, boolean hasNewUsableKey) {
        // Convert framework key statuses to ExoPlayer key statuses
        ArrayList<ExoMediaDrm.KeyStatus> exoKeyInfos = new ArrayList<>();
        // Each framework status contributes its status code and key id. Order is kept, and an
        // empty input gives an empty list.
        for (MediaDrm.KeyStatus status : (List<MediaDrm.KeyStatus>) keyInfos) {
            exoKeyInfos.add(new ExoMediaDrm.KeyStatus(status.getStatusCode(), status.getKeyId()));
        }
        // The session id and the new-usable-key flag pass through untouched.
        listener.onKeyStatusChange(drm, sessionId, exoKeyInfos, hasNewUsableKey);
    }
}
