// Stand-in for Ably realtime (io.ably.lib; in-process, no network): every channel of a name, in any client of this
// process, shares one set of subscribers. A publish reaches each subscriber of its message name
// (and the publisher's own client, as Ably echoes), then the CompletionListener, all on the main looper.
package io.ably.lib.realtime;

import android.os.Handler;
import android.os.Looper;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ChannelBase {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<Subscription>> SUBSCRIPTIONS = new HashMap<>();

    public final String name;
    private final List<Subscription> own = new ArrayList<>();

    public interface MessageListener {
        void onMessage(Message message);
    }

    private static final class Subscription {
        final String event;
        final MessageListener listener;

        Subscription(String event, MessageListener listener) {
            this.event = event;
            this.listener = listener;
        }
    }

    ChannelBase(String name) {
        this.name = name;
    }

    /**
     * This never throws, whereas in Ably subscribing also attaches the channel, and that attach
     * can fail.
     */
    public void subscribe(String name, MessageListener listener) throws AblyException {
        synchronized (SUBSCRIPTIONS) {
            Subscription subscription = new Subscription(name, listener);
            subscriptions().add(subscription);
            own.add(subscription);
        }
    }

    void detach() {
        synchronized (SUBSCRIPTIONS) {
            subscriptions().removeAll(own);
            own.clear();
        }
    }

    public void unsubscribe(String name, MessageListener listener) {
        synchronized (SUBSCRIPTIONS) {
            List<Subscription> list = subscriptions();
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).event.equals(name) && list.get(i).listener == listener) {
                    list.remove(i);
                }
            }
        }
    }

    public void publish(String name, Object data, CompletionListener listener) throws AblyException {
        List<Subscription> targets = new ArrayList<>();
        synchronized (SUBSCRIPTIONS) {
            for (Subscription s : subscriptions()) {
                if (s.event.equals(name)) {
                    targets.add(s);
                }
            }
        }
        MAIN.post(() -> {
            for (Subscription s : targets) {
                boolean stillSubscribed;
                synchronized (SUBSCRIPTIONS) {
                    stillSubscribed = subscriptions().contains(s);
                }
                if (stillSubscribed) {
                    // Each subscriber gets its own Message holding only the name and the data,
                    // whereas messages that Ably delivers also carry an id, a clientId and a
                    // timestamp.
                    s.listener.onMessage(new Message(name, data));
                }
            }
            // onError is never called here, whereas Ably uses it to report a publish that the
            // service rejects or does not acknowledge.
            if (listener != null) {
                listener.onSuccess();
            }
        });
    }

    private List<Subscription> subscriptions() {
        List<Subscription> list = SUBSCRIPTIONS.get(this.name);
        if (list == null) {
            list = new ArrayList<>();
            SUBSCRIPTIONS.put(this.name, list);
        }
        return list;
    }
}
