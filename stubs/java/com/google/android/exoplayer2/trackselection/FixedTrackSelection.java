// Stand-in for ExoPlayer 2.9 (not served): always the one given track.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection implements TrackSelection {
    private final TrackGroup group;
    private final int track;

    /**
     * Reason and data are dropped, unlike ExoPlayer, which keeps both.
     */
    public FixedTrackSelection(TrackGroup group, int track, int reason, Object data) {
        this.group = group;
        this.track = track;
    }

    @Override
    public Format getSelectedFormat() {
        return group.getFormat(track);
    }
}
