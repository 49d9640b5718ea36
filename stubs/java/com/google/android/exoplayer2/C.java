// Stand-in for ExoPlayer 2.9 (not served): constants the app uses.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int SELECTION_REASON_UNKNOWN = 0;

    private C() {}
}
