// Stand-in for ExoPlayer 2.9 (not served).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
