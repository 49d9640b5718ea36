// Stand-in for ExoPlayer 2.9 (not served): extractors read nothing here.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
