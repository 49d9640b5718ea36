// Stand-in for ExoPlayer 2.9 (not served).
package com.google.android.exoplayer2.upstream;

public interface DataSink {
}
