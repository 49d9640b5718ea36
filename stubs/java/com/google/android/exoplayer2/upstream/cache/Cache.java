// Stand-in for ExoPlayer 2.9 (not served).
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
