/*
 * Builds ExoPlayer data sources that read media through a single on-disk LRU cache shared across
 * the process. The constructor prepares the network-backed upstream factory. Each createDataSource
 * call wraps that upstream in a CacheDataSource that writes to and reads from the shared cache.
 */
package com.zenvorix.user.common;

import android.content.Context;

import com.zenvorix.user.R;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class CacheDataSourceFactory implements  DataSource.Factory{


    private final Context context;
    private final long maxFileSize;
    private final long maxCacheSize;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    /**
     * The cache is static because a SimpleCache folder can be held by only one instance. Only the
     * maxCacheSize of the first factory to call createDataSource takes effect.
     */
    private static SimpleCache sharedCache;


    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;

        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // DefaultDataSourceFactory serves HTTP through the wrapped factory and also handles file,
        // asset and content URIs.
        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context,
                bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public DataSource createDataSource() {
        SimpleCache simpleCache;
        // Locking on the class stops two threads from both creating a SimpleCache.
        synchronized (CacheDataSourceFactory.class) {
            if (sharedCache == null) {
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
                sharedCache = new SimpleCache(new File(context.getCacheDir(), "media"), evictor);
            }
            simpleCache = sharedCache;
        }
        // FileDataSource reads cached spans, and the sink splits writes into files of at most
        // maxFileSize, so 5 MiB gives four files for 20 MiB. BLOCK_ON_CACHE waits for a span
        // another reader is writing. IGNORE_CACHE_ON_ERROR falls back to the network.
        return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
