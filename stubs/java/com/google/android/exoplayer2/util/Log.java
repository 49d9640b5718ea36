// Stand-in for ExoPlayer 2.9 (not served): passes through to android.util.Log.
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {}

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
