/*
 * ID3 frame filter, used through one shared stateless instance, that accepts only comment frames.
 */
package media.extractor;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public final class GaplessFramePredicate implements Id3Decoder.FramePredicate {

    public static final GaplessFramePredicate instance = new GaplessFramePredicate();

    /**
     * The fourth id is checked only when majorVersion is not 2, so the first three ids alone
     * decide a version-2 frame.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Accepts the "COM" / "COMM" comment frame
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2);
    }
}
