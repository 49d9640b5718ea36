// Stand-in for ExoPlayer 2.9 (not served): caches nothing.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    public SimpleCache(File cacheDir, CacheEvictor evictor) {
    }
}
