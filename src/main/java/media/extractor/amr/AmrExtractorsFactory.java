/*
 * Extractor factory that offers only the AMR extractor, so no other container format is tried.
 */
package media.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

public final class AmrExtractorsFactory implements ExtractorsFactory {

    public static final AmrExtractorsFactory instance = new AmrExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A fresh extractor on each call keeps sources from sharing parsing state.
        return new Extractor[]{new AmrExtractor()};
    }
}
