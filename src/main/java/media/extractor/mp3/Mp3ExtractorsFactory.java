/*
 * Extractor factory that offers only the MP3 extractor, so no other container format is tried.
 */
package media.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

public final class Mp3ExtractorsFactory implements ExtractorsFactory {

    public static final Mp3ExtractorsFactory instance = new Mp3ExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A fresh extractor on each call keeps sources from sharing parsing state.
        return new Extractor[]{new Mp3Extractor()};
    }
}
