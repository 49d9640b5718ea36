// Stand-in for ExoPlayer 2.9 (not served): parses nothing.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {
}
