// Stand-in for ExoPlayer 2.9 (not served): the DRM listener types and KeyStatus.
package com.google.android.exoplayer2.drm;

import java.util.List;

/**
 * Unlike ExoPlayer's interface, this declares no DRM operations, and KeyStatus exposes no getters.
 */
public interface ExoMediaDrm {
    interface OnEventListener {
        void onEvent(ExoMediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }

    interface OnKeyStatusChangeListener {
        void onKeyStatusChange(ExoMediaDrm mediaDrm, byte[] sessionId, List<KeyStatus> exoKeyInformation, boolean hasNewUsableKey);
    }

    final class KeyStatus {
        private final int statusCode;
        private final byte[] keyId;

        public KeyStatus(int statusCode, byte[] keyId) {
            this.statusCode = statusCode;
            this.keyId = keyId;
        }
    }
}
