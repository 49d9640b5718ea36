/*
 * Extractor factory that offers only the Matroska extractor, so no other container format is
 * tried.
 */
package media.extractor.mkv;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {

    public static final MatroskaExtractorsFactory instance = new MatroskaExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A fresh extractor on each call keeps sources from sharing parsing state.
        return new Extractor[]{new MatroskaExtractor()};
    }
}
