/*
 * A TrackSelection factory that always fixes playback on the last track index it is offered, for
 * example track 5 when offered {0, 2, 5}. The bandwidth meter is ignored, and reason and data are
 * passed unchanged to every FixedTrackSelection it creates.
 */
package com.zenvorix.user.common;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

public final class FixedTrackSelectionLastFactory implements TrackSelection.Factory {

    private final int reason;
    private final Object data;

    public FixedTrackSelectionLastFactory() {
        // The no-argument form gives an unknown selection reason and no attached data.
        reason = C.SELECTION_REASON_UNKNOWN;
        data = null;
    }

    @Override
    public TrackSelection createTrackSelection(
            TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
        // An empty tracks array fails here with IllegalArgumentException, before tracks[-1] could
        // be indexed.
        Assertions.checkArgument(tracks.length >= 1);
        return new FixedTrackSelection(group, tracks[tracks.length - 1], reason, data);
    }

    public FixedTrackSelectionLastFactory(int reason, Object data) {
        this.reason = reason;
        this.data = data;
    }

}
