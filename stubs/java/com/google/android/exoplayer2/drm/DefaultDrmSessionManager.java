// Stand-in for ExoPlayer 2.9 (not served): only the missing-scheme error type.
package com.google.android.exoplayer2.drm;

public final class DefaultDrmSessionManager {
    private DefaultDrmSessionManager() {}

    public static final class MissingSchemeDataException extends Exception {
    }
}
