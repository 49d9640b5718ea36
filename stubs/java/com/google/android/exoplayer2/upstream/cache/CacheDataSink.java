// Stand-in for ExoPlayer 2.9 (not served): writes nothing.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

public final class CacheDataSink implements DataSink {
    public CacheDataSink(Cache cache, long maxCacheFileSize) {
    }
}
