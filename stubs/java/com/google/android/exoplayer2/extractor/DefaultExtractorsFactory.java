// Stand-in for ExoPlayer 2.9 (not served): hands out the stand-in extractors.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

/**
 * Returns six extractors; ExoPlayer's factory also returns TS, ADTS, AC-3, Ogg, PS and WAV
 * extractors.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[] {new MatroskaExtractor(), new FragmentedMp4Extractor(), new Mp4Extractor(),
                new Mp3Extractor(), new FlvExtractor(), new AmrExtractor()};
    }
}
