// Stand-in for Ably realtime (io.ably.lib; in-process, no network).
package io.ably.lib.types;

public class Message {
    public String name;
    public Object data;

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
