// Stand-in for ExoPlayer 2.9 (not served): nothing adapts here; the factory picks the first track.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {}

    public static final class Factory implements TrackSelection.Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }

        @Override
        public TrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            // Fixes on tracks[0]; ExoPlayer's factory adapts across all given tracks by measured
            // bandwidth.
            return new FixedTrackSelection(group, tracks[0], C.SELECTION_REASON_UNKNOWN, null);
        }
    }
}
