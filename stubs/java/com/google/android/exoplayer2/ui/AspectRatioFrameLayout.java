// Stand-in for ExoPlayer 2.9 (not served): only the resize-mode constant the app uses.
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;

    private AspectRatioFrameLayout() {}
}
