// Stand-in for ExoPlayer 2.9 (not served): no media is decoded, so no Format is ever built.
package com.google.android.exoplayer2;

public final class Format {
    public final String label;
    public final String language;

    private Format(String label, String language) {
        this.label = label;
        this.language = language;
    }
}
