// Stand-in for ExoPlayer 2.9 (not served): no media is read, so the timeline is always empty.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {};
}
