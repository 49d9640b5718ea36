// Stand-in for the app's REST backend (base URL http://localhost:PORT/) and Agora's REST channel user-list; tests start it in-process.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.server.Store.Cust;
import stubs.server.Store.Fail;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Runs an in-process JDK HttpServer with a single root context that turns each request into a Req:
 * query fields and either urlencoded or multipart body fields go in p, and uploaded files go in
 * files. Apart from media/ paths, each Req goes to the route that Handlers picks, and this runs
 * under a lock on the shared Store. A missing route or a thrown Fail becomes the JSON from
 * Store.err, and status_code is set to 200 for the paths in ERROR_WITH_STATUS_200. The HTTP status
 * is 404 for a missing route and otherwise 200, while any other runtime exception gives a
 * plain-text 500. Every JSON reply has its {base} marker replaced by the bound address. start must
 * run before the test hooks or handle, because they use the static store that start rebuilds from
 * seed.json, and the hooks read and change that store under the same lock.
 */
public final class StubServer {
    private static final byte[] MP4 = "\0\0\0\u0018ftypmp42\0\0\0\0mp42isom".getBytes(ISO_8859_1);
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static HttpServer server;
    private static Store store;
    private static Handlers handlers;
    private static String base;

    private StubServer() {
    }

    /** One request: query, form or multipart fields merged in p; uploaded files in files. */
    static final class Req {
        final String method, path, auth;
        String rest = "";
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(String method, String path, String auth) {
            this.method = method;
            this.path = path;
            this.auth = auth;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? null : v.trim();
        }

        String need(String k) {
            String v = p(k);
            if (v == null || v.isEmpty())
                throw Store.fail(422, "The " + k.replace('_', ' ') + " field is required.");
            return v;
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(p(k));
            } catch (RuntimeException e) {
                return d;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stub-server] listening on http://localhost:" + port + "/");
    }

    /** Starts with fresh state from seed.json; 0 picks a free port. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store(Files.readString(seedFile(), UTF_8));
        handlers = new Handlers(store);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    // ---- test hooks

    /** Last OTP generated for a mobile number (digits, any prefix) or an email. */
    public static String lastOtp(String mobileOrEmail) {
        synchronized (store) {
            String k = Store.key(mobileOrEmail);
            for (Map.Entry<String, String> e : store.lastOtp.entrySet())
                if (k.equals(e.getKey()) || !e.getKey().contains("@") && !e.getKey().isEmpty() && k.endsWith(e.getKey()))
                    return e.getValue();
            return null;
        }
    }

    /** Marks a customer (id, mobile or email) kicked out of a live event; liveId null means every event. */
    public static void kick(String customer, String liveId) {
        synchronized (store) {
            store.kicked.add(customer(customer).id + "|" + (liveId == null ? "*" : liveId));
        }
    }

    /** Sets the uids broadcasting in an Agora channel (none: the channel is empty). */
    public static void setBroadcasters(String channel, int... uids) {
        synchronized (store) {
            LinkedHashSet<Integer> s = new LinkedHashSet<>();
            for (int u : uids)
                s.add(u);
            store.broadcasters.put(channel, s);
        }
    }

    /** Adds coins to a customer's wallet with an "added" passbook entry; returns the new balance. */
    public static long credit(String customer, long coins) {
        synchronized (store) {
            Cust c = customer(customer);
            store.txn(c, "packages", "test-credit", true, coins, 1, "Test credit", null);
            return c.coins;
        }
    }

    /** Sets a field of the artist config (customers/artistconfig), e.g. android_version_no. */
    public static void setConfig(String key, String value) {
        synchronized (store) {
            store.obj("artistconfig").addProperty(key, value);
        }
    }

    public static long balance(String customer) {
        synchronized (store) {
            return customer(customer).coins;
        }
    }

    /** A customer's notification flag: "1" on, "0" off. */
    public static String notifications(String customer) {
        synchronized (store) {
            return customer(customer).notif;
        }
    }

    public static int views(String contentId) {
        synchronized (store) {
            return store.views.getOrDefault(contentId, 0);
        }
    }

    public static List<Map<String, String>> reports() {
        return copy(store.reports);
    }

    public static List<Map<String, String>> feedbacks() {
        return copy(store.feedbacks);
    }

    public static List<Map<String, String>> tickets() {
        return copy(store.tickets);
    }

    /** The push token and device id that the customer's app last sent. */
    public static String[] device(String customer) {
        synchronized (store) {
            Cust c = customer(customer);
            return new String[]{c.fcm, c.device};
        }
    }

    /** The customer whose invitation the sign-up named. */
    public static String referrer(String customer) {
        synchronized (store) {
            return customer(customer).referrer;
        }
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> l) {
        synchronized (store) {
            return new ArrayList<>(l);
        }
    }

    private static Cust customer(String who) {
        Cust c = store.who(who);
        if (c == null)
            throw new IllegalArgumentException("no customer " + who);
        return c;
    }

    // ---- HTTP

    private static Path seedFile() {
        String p = System.getProperty("stubs.seed");
        if (p != null)
            return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent())
            if (Files.exists(d.resolve("stubs/server/seed.json")))
                return d.resolve("stubs/server/seed.json");
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dstubs.seed)");
    }

    /**
     * Paths whose callers read a business error only within status_code 200. feedback/live: its dialog does, against
     * Utils.callTransFeedbackApi (never called), which reads a status other than 200. Other paths' callers read the
     * error flag whatever the status, or a status other than 200.
     */
    private static final Set<String> ERROR_WITH_STATUS_200 = Set.of("account/mobileotp", "account/customerloginviamobile",
            "customers/changepassword", "support/customer/feedback/content", "support/customer/feedback/general",
            "support/customer/feedback/transaction", "support/customer/feedback/live");

    private static void handle(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath().replaceAll("^/+|\\?+$", "");
            Req r = new Req(x.getRequestMethod(), path, x.getRequestHeaders().getFirst("Authorization"));
            fields(x.getRequestURI().getRawQuery(), r.p);
            byte[] body = x.getRequestBody().readAllBytes();
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/"))
                multipart(body, "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            else
                fields(new String(body, UTF_8), r.p);
            if (path.startsWith("media/")) {
                media(x, path.substring(6));
                return;
            }
            Object out;
            int status = 200;
            synchronized (store) {
                Function<Req, Object> f = handlers.route(r);
                try {
                    if (f == null) {
                        status = 404;
                        throw Store.fail(404, "Not found: " + r.method + " /" + path);
                    }
                    out = f.apply(r);
                } catch (Fail e) {
                    out = Store.err(e);
                    if (ERROR_WITH_STATUS_200.contains(path))
                        ((JsonObject) out).addProperty("status_code", 200);
                }
            }
            send(x, status, "application/json; charset=utf-8", Store.G.toJson(out).replace("{base}", base).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void fields(String s, Map<String, String> to) {
        if (s == null || s.isEmpty())
            return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0)
                to.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int i = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(i < 0 ? "" : part.substring(0, i));
            if (!n.find())
                continue;
            String head = part.substring(0, i), val = part.substring(i + 4);
            if (val.endsWith("\r\n"))
                val = val.substring(0, val.length() - 2);
            Matcher f = FILE.matcher(head);
            if (f.find()) {
                r.files.put(n.group(1), val.getBytes(ISO_8859_1));
                r.p.put(n.group(1) + "#filename", f.group(1));
            } else
                r.p.put(n.group(1), new String(val.getBytes(ISO_8859_1), UTF_8));
        }
    }

    /** Uploaded photos, generated PNGs and an mp4 placeholder under /media/. */
    private static void media(HttpExchange x, String name) throws IOException {
        byte[] b;
        synchronized (store) {
            b = store.uploads.get(name);
        }
        if (b == null && name.endsWith(".mp4"))
            b = MP4;
        if (b == null && name.endsWith(".png"))
            b = png(name);
        if (b == null)
            send(x, 404, "text/plain", "not found".getBytes(UTF_8));
        else
            send(x, 200, name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    static byte[] png(String name) {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++)
            im.setRGB(i % 64, i / 64, name.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }
}
