// Stand-in for ExoPlayer 2.9 (not served): type only; nothing here opens a MediaDrm.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaDrm implements ExoMediaDrm {
    private FrameworkMediaDrm() {}
}
