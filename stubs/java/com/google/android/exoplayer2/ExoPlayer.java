// Stand-in for ExoPlayer 2.9 (not served).
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    interface EventListener extends Player.EventListener {
    }
}
