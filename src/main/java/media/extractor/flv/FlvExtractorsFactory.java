/*
 * Extractor factory that offers only the FLV extractor, so no other container format is tried.
 */
package media.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

public final class FlvExtractorsFactory implements ExtractorsFactory {

    public static final FlvExtractorsFactory instance = new FlvExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A fresh extractor on each call keeps sources from sharing parsing state.
        return new Extractor[]{new FlvExtractor()};
    }
}
