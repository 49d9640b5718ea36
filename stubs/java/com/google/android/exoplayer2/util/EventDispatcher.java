// Stand-in for ExoPlayer 2.9 (not served): only the event type.
package com.google.android.exoplayer2.util;

public final class EventDispatcher<T> {
    public interface Event<T> {
        void sendTo(T listener);
    }
}
