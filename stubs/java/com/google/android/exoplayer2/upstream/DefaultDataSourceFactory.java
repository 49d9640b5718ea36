// Stand-in for ExoPlayer 2.9 (not served). The (Context, String, BandwidthMeter) overload is not in
// 2.9; ExoplayerView calls it.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseDataSourceFactory) {
    }

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {};
    }
}
