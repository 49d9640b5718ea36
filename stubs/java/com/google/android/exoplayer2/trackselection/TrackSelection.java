// Stand-in for ExoPlayer 2.9 (not served): a selection of one format from a track group.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public interface TrackSelection {
    Format getSelectedFormat();

    interface Factory {
        TrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks);
    }
}
