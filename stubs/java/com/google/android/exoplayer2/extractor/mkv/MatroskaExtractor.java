// Stand-in for ExoPlayer 2.9 (not served): parses nothing.
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class MatroskaExtractor implements Extractor {
}
