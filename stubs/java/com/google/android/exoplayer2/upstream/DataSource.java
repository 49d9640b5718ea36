// Stand-in for ExoPlayer 2.9 (not served): sources read nothing here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
