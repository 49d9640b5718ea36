// Stand-in for ExoPlayer 2.9 (not served): parses nothing.
package com.google.android.exoplayer2.extractor.mp4;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FragmentedMp4Extractor implements Extractor {
}
