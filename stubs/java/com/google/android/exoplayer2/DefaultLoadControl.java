// Stand-in for ExoPlayer 2.9 (not served): nothing is buffered.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
