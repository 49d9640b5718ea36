// Stand-in for ExoPlayer 2.9 (not served): only the frame predicate type.
package com.google.android.exoplayer2.metadata.id3;

public final class Id3Decoder {
    private Id3Decoder() {}

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
