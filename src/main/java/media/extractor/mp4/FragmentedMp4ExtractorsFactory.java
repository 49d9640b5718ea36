/*
 * Extractor factory that offers only the fragmented MP4 extractor, so unfragmented MP4 and other
 * formats are not tried.
 */
package media.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

public final class FragmentedMp4ExtractorsFactory implements ExtractorsFactory {

    public static final FragmentedMp4ExtractorsFactory instance = new FragmentedMp4ExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A fresh extractor on each call keeps sources from sharing parsing state.
        return new Extractor[]{new FragmentedMp4Extractor()};
    }
}
