// Stand-in for Ably realtime (io.ably.lib; in-process, no network): the key is not checked and nothing connects;
// close drops this client's subscriptions.
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;

import java.util.HashMap;
import java.util.Map;

public class AblyRealtime {
    public final Channels channels = new Channels();

    public AblyRealtime(String key) throws AblyException {
    }

    public void close() {
        synchronized (channels) {
            for (Channel channel : channels.map.values()) {
                channel.detach();
            }
        }
    }

    public static class Channels {
        private final Map<String, Channel> map = new HashMap<>();

        public synchronized Channel get(String channelName) {
            Channel channel = map.get(channelName);
            if (channel == null) {
                channel = new Channel(channelName);
                map.put(channelName, channel);
            }
            return channel;
        }
    }
}
