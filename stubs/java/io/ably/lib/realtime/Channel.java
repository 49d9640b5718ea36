// Stand-in for Ably realtime (io.ably.lib; in-process, no network).
package io.ably.lib.realtime;

public class Channel extends ChannelBase {
    Channel(String name) {
        super(name);
    }
}
