// Stand-in for the app's REST backend: in-memory state (seeded from stubs/server/seed.json) and the JSON shapes of its replies.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds all server state in memory, seeded from a JSON string at start-up, and builds the JSON
 * shapes of its replies.
 */
final class Store {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final ZoneId IST = ZoneId.of("Asia/Kolkata");

    final JsonObject seed;
    final String artistId;
    final Map<String, Cust> custs = new LinkedHashMap<>();
    final Map<String, Cust> tokens = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>(), shares = new HashMap<>();
    final Map<String, Set<Integer>> broadcasters = new HashMap<>();
    final Set<String> kicked = new HashSet<>(), orders = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, String>> reports = new ArrayList<>(), feedbacks = new ArrayList<>(), tickets = new ArrayList<>();
    final Random rnd = new Random();

    static final class Cust {
        String id, first, last = "", email, mobile, cc, gender, dob, picture, password, pendingEmail, fcm, device, referrer, notif = "1";
        boolean emailV, mobileV, rewarded;
        long coins;
        int uid;
        final Set<String> bought = new LinkedHashSet<>(), lives = new LinkedHashSet<>(), follows = new LinkedHashSet<>();
        final Map<String, String> likes = new LinkedHashMap<>();
        final List<JsonObject> ledger = new ArrayList<>();
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonObject data;

        Fail(int code, String msg, JsonObject data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg, null);
    }

    Store(String json) {
        seed = JsonParser.parseString(json).getAsJsonObject();
        artistId = seed.get("artist_id").getAsString();
        ZonedDateTime now = ZonedDateTime.now(IST);
        for (JsonObject e : list("events")) {
            ZonedDateTime at = now.plusMinutes(num(e, "starts_in_minutes"));
            e.addProperty("schedule_at", at.format(TS));
            e.addProperty("schedule_end_at", at.plusMinutes(num(e, "duration_minutes")).format(TS));
            e.addProperty("created_at", now.format(TS));
            if (e.has("broadcasters"))
                for (JsonElement u : e.getAsJsonArray("broadcasters"))
                    broadcasters.computeIfAbsent(channel(e), k -> new LinkedHashSet<>()).add(u.getAsInt());
        }
    }

    // ---- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            j.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE
                    : kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return j;
    }

    static JsonObject ok(Object data, String msg) {
        return o("error", false, "status_code", 200, "message", msg, "data", data);
    }

    static JsonObject err(Fail f) {
        List<String> m = List.of(f.getMessage());
        return o("error", true, "status_code", f.code, "message", f.getMessage(), "error_messages", m, "errorMessages", m, "data", f.data);
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static long num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsLong() : 0;
    }

    static boolean eq(JsonObject o, String k, String v) {
        return v != null && v.equals(s(o, k));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String now() {
        return ZonedDateTime.now(IST).format(TS);
    }

    static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static String img(String name) {
        return name == null ? "" : "{base}/media/" + name + ".png";
    }

    static JsonObject photo(String name) {
        String u = img(name);
        return o("thumb", u, "xsmall", u, "small", u, "medium", u, "cover", u);
    }

    static JsonObject page(List<?> all, int page, int per) {
        page = Math.max(1, page);
        per = Math.max(1, per);
        int from = Math.min(all.size(), (page - 1) * per), to = Math.min(all.size(), from + per);
        return o("list", all.subList(from, to), "paginate_data", o("total", all.size(), "per_page", per, "current_page", page,
                "last_page", Math.max(1, (all.size() + per - 1) / per), "from", from + 1, "to", to));
    }

    // ---- seed access

    List<JsonObject> list(String k) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    JsonObject obj(String k) {
        return seed.getAsJsonObject(k);
    }

    JsonObject find(String k, String id) {
        for (JsonObject o : list(k))
            if (eq(o, "_id", id))
                return o;
        return null;
    }

    JsonObject must(String k, String id) {
        JsonObject o = find(k, id);
        if (o == null)
            throw fail(404, "Requested item not found.");
        return o;
    }

    String channel(JsonObject event) {
        String c = s(event, "channel");
        return c != null ? c : s(obj("broadcast"), "channel_namespace");
    }

    // ---- content, artists, events

    JsonObject stats(String id) {
        long hot = 0, cold = 0;
        for (Cust c : custs.values()) {
            String t = c.likes.get(id);
            if (t != null && t.equals("cold"))
                cold++;
            else if (t != null)
                hot++;
        }
        long kids = list("contents").stream().filter(e -> eq(e, "parent_id", id)).count();
        return o("likes", hot + cold, "hot_likes", hot, "cold_likes", cold, "hotLikes", hot, "coldLikes", cold,
                "shares", shares.getOrDefault(id, 0), "views", views.getOrDefault(id, 0), "childrens", kids);
    }

    JsonObject bucket(JsonObject s) {
        JsonObject b = s.deepCopy();
        b.add("photo", o("cover", img(s(b, "image"))));
        b.remove("image");
        b.addProperty("artist_id", artistId);
        return b;
    }

    JsonObject withPhoto(JsonObject s) {
        JsonObject c = s.deepCopy();
        c.add("photo", o("thumb", img(s(c, "image"))));
        c.addProperty("picture", img(s(c, "image")));
        c.remove("image");
        return c;
    }

    JsonObject content(JsonObject s) {
        JsonObject c = s.deepCopy();
        String im = s(c, "image");
        c.remove("image");
        c.add("photo", photo(im));
        c.add("photo_portrait", photo(im));
        if (c.has("video"))
            c.add("video", o("url", "{base}/media/" + s(c, "video") + ".mp4", "cover", img(im), "player_type", "internal", "embed_code", ""));
        c.add("stats", stats(s(c, "_id")));
        c.addProperty("locked", String.valueOf(num(c, "coins") > 0));
        JsonObject b = find("buckets", s(c, "bucket_id"));
        if (b != null)
            c.add("bucket", bucket(b));
        return c;
    }

    List<JsonObject> contents(Predicate<JsonObject> p) {
        return list("contents").stream().filter(p).map(this::content).collect(Collectors.toList());
    }

    long followers(String artist) {
        return custs.values().stream().filter(c -> c.follows.contains(artist)).count();
    }

    JsonObject artist(JsonObject s) {
        JsonObject a = s.deepCopy();
        String id = s(a, "_id"), im = s(a, "image");
        a.remove("image");
        List<JsonObject> pc = contents(e -> eq(e, "artist_id", id) && !e.has("parent_id"));
        long hot = 0, cold = 0;
        for (JsonObject p : pc) {
            hot += num(p.getAsJsonObject("stats"), "hot_likes");
            cold += num(p.getAsJsonObject("stats"), "cold_likes");
        }
        a.addProperty("artist_id", id);
        a.addProperty("full_name", s(a, "first_name") + " " + s(a, "last_name"));
        a.addProperty("picture", img(im));
        a.add("photo", photo(im));
        a.add("stats", o("likes", hot + cold, "hot_likes", hot, "cold_likes", cold, "hotLikes", hot, "coldLikes", cold,
                "followers", followers(id), "shares", 0, "childrens", pc.size()));
        a.add("paid_content", G.toJsonTree(pc));
        return a;
    }

    /** Artists or contents by their stats' hot likes, most first. */
    static final Comparator<JsonObject> HOT_LIKES_FIRST = Comparator.comparingLong((JsonObject o) -> -num(o.getAsJsonObject("stats"), "hot_likes"));

    List<JsonObject> artists(String sort) {
        List<JsonObject> l = list("artists").stream().map(this::artist).collect(Collectors.toList());
        l.sort("name".equals(sort) ? Comparator.comparing((JsonObject a) -> s(a, "full_name")) : HOT_LIKES_FIRST);
        return l;
    }

    List<JsonObject> home() {
        List<JsonObject> rows = new ArrayList<>(), banners = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("banners")) {
            JsonObject c = content(must("contents", id.getAsString()));
            c.addProperty("value", id.getAsString());
            banners.add(c);
        }
        rows.add(o("_id", "row_banners", "type", "banner", "name", "Featured", "banners", banners));
        rows.add(o("_id", "row_artists", "type", "artist", "name", "Artists", "artists", artists("name")));
        for (JsonObject b : list("buckets")) {
            List<JsonObject> cs = contents(e -> eq(e, "bucket_id", s(b, "_id")) && !e.has("parent_id"));
            if (!cs.isEmpty())
                rows.add(o("_id", "row_" + s(b, "code"), "type", "content", "name", s(b, "name"), "bucket", bucket(b), "contents", cs));
        }
        return rows;
    }

    List<JsonObject> events(String status) {
        List<JsonObject> l = list("events").stream().filter(e -> status == null || eq(e, "status", status)).collect(Collectors.toList());
        l.sort(Comparator.comparing((JsonObject e) -> !eq(e, "status", "live")));
        return l;
    }

    String eventArtist(JsonObject e) {
        String a = s(e, "artist_id");
        return a != null ? a : artistId;
    }

    JsonObject eventContent(JsonObject e) {
        return o("_id", s(e, "_id"), "name", s(e, "name"), "type", "live", "desc", s(e, "desc"), "coins", s(e, "coins"),
                "schedule_at", s(e, "schedule_at"), "status", s(e, "status"), "artist_id", eventArtist(e),
                "photo", photo(s(e, "image")), "casts", e.get("casts"), "stats", stats(s(e, "_id")));
    }

    JsonObject eventItem(JsonObject e) {
        String aid = eventArtist(e);
        JsonObject a = must("artists", aid);
        return o("_id", s(e, "_id"), "name", s(e, "name"), "slug", s(e, "_id"), "desc", s(e, "desc"), "artist_id", aid,
                "artistId", aid, "is_featured", e.has("is_featured") && e.get("is_featured").getAsBoolean(),
                "schedule_at", s(e, "schedule_at"), "schedule_end_at", s(e, "schedule_end_at"), "status", s(e, "status"),
                "created_at", s(e, "created_at"), "updated_at", s(e, "created_at"),
                "artist", o("_id", aid, "first_name", s(a, "first_name"), "last_name", s(a, "last_name"),
                        "about_us", s(a, "about_us"), "coins", num(e, "coins"), "picture", img(s(a, "image")),
                        "signature_msg", s(a, "signature_msg"), "stats", o("followers", followers(aid))));
    }

    // ---- customers

    static String key(String s) {
        s = s == null ? "" : s.trim().toLowerCase();
        return s.contains("@") ? s : s.replaceAll("\\D", "");
    }

    Cust add() {
        Cust c = new Cust();
        c.id = id();
        c.uid = 100000 + rnd.nextInt(900000);
        custs.put(c.id, c);
        return c;
    }

    Cust who(String s) {
        String k = key(s);
        for (Cust c : custs.values())
            if (c.id.equals(s) || !k.isEmpty() && (k.equals(key(c.email)) || k.equals(key(c.mobile))))
                return c;
        return null;
    }

    JsonObject cj(Cust c) {
        return o("_id", c.id, "first_name", c.first, "last_name", c.last, "email", c.email, "mobile", c.mobile,
                "mobile_country_code", c.cc, "gender", c.gender, "dob", c.dob, "picture", c.picture,
                "email_verified", c.emailV, "mobile_verified", c.mobileV, "coins", c.coins);
    }

    String token(Cust c) {
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(rnd.nextLong());
        tokens.put(t, c);
        return t;
    }

    Cust auth(String header) {
        Cust c = header == null ? null : tokens.get(header.trim());
        if (c == null)
            throw fail(401, "Unauthenticated. Please login again.");
        return c;
    }

    String otp(String who) {
        String k = key(who), code = String.valueOf(1000 + rnd.nextInt(9000)), oid = id();
        otps.put(k, new String[]{code, oid});
        lastOtp.put(k, code);
        // In this stub the code is only printed to standard output; nothing is sent by SMS or
        // email, although the handlers' replies say it was sent.
        System.out.println("[stub-server] OTP for " + k + ": " + code);
        return oid;
    }

    void checkOtp(String who, String otp, String otpId) {
        String[] o = otps.get(key(who));
        if (o == null || !o[0].equals(otp == null ? "" : otp.trim()) || !empty(otpId) && !otpId.equals(o[1]))
            throw fail(400, "Invalid OTP. Please try again.");
        otps.remove(key(who));
    }

    /** Login answer: customer, fresh token, and on the first login the sign-up reward (credited to the wallet). */
    JsonObject session(Cust c) {
        boolean fresh = !c.rewarded;
        JsonObject r = obj("reward");
        if (fresh) {
            c.rewarded = true;
            if (num(r, "coins") > 0)
                txn(c, "rewards", "signup", true, num(r, "coins"), 1, s(r, "desc"), null);
        }
        return o("customer", cj(c), "token", token(c), "registered", true, "new_user", fresh, "reward", fresh ? r : null);
    }

    JsonObject meta(Cust c) {
        List<JsonObject> likes = new ArrayList<>(), hot = new ArrayList<>();
        List<String> cold = new ArrayList<>();
        c.likes.forEach((id, t) -> {
            JsonObject l = o("id", id, "type", t);
            likes.add(l);
            if (t.equals("cold"))
                cold.add(id);
            else
                hot.add(l);
        });
        return ok(o("purchase_content_ids", c.bought, "like_content_ids", likes, "hot_like_content_ids", hot,
                "cold_like_content_ids", cold, "block_content_ids", List.of(), "block_comment_ids", List.of(),
                "purchase_stickers", false, "purchase_live_ids", c.lives, "event_reminder_ids", c.follows), "");
    }

    /** Moves the balance and writes a passbook entry; a spend beyond the balance is refused. */
    JsonObject txn(Cust c, String entity, String entityId, boolean add, long amount, long qty, String name, JsonObject meta) {
        if (!add && c.coins < amount)
            throw new Fail(400, "Insufficient coins balance. Please recharge your wallet.", new JsonObject());
        long before = c.coins;
        c.coins += add ? amount : -amount;
        String at = now();
        JsonObject m = meta == null ? new JsonObject() : meta, a = must("artists", artistId);
        m.addProperty("name", name);
        if (!m.has("type"))
            m.addProperty("type", entity);
        JsonObject t = o("_id", id(), "entity", entity, "entity_id", entityId, "customer_id", c.id, "artist_id", artistId,
                "platform", "android", "platform_version", "1.0.1", "xp", 0, "coins", amount, "total_coins", amount,
                "quantity", qty, "amount", amount, "coins_before_txn", before, "coins_after_txn", c.coins,
                "available_coins", c.coins, "txn_type", add ? "added" : "paid", "status", "success", "passbook_applied", true,
                "reference_id", entityId, "created_at", at, "updated_at", at, "meta_info", m,
                "artist", o("_id", artistId, "first_name", s(a, "first_name"), "last_name", s(a, "last_name"), "email", s(a, "email")));
        c.ledger.add(0, t);
        return t;
    }

    void record(List<Map<String, String>> to, String kind, Cust c, Map<String, String> fields) {
        Map<String, String> m = new LinkedHashMap<>(fields);
        m.put("kind", kind);
        if (c != null)
            m.put("customer_id", c.id);
        to.add(m);
    }
}
