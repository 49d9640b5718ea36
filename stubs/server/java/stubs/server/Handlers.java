// Stand-in for the app's REST backend (the paths of retrofit/API.java) and Agora's REST channel user-list: the endpoints.
package stubs.server;

import com.google.gson.JsonObject;
import io.agora.rtc.RtcEngine;
import stubs.server.StubServer.Req;
import stubs.server.Store.Cust;

import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import static stubs.server.Store.*;

/**
 * Routes from the app's REST paths to in-memory handlers; OTP codes are only printed to the
 * console (see Store.otp), and Agora tokens are random text rather than signed tokens.
 */
final class Handlers {
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Store S;

    Handlers(Store store) {
        S = store;
        account();
        content();
        wallet();
        live();
        support();
    }

    /** Exact "METHOD path" first, then a registered prefix ending in '/' whose remainder goes to req.rest. */
    Function<Req, Object> route(Req r) {
        Function<Req, Object> f = routes.get(r.method + " " + r.path);
        if (f != null)
            return f;
        for (Map.Entry<String, Function<Req, Object>> e : routes.entrySet()) {
            String k = e.getKey(), pre = k.substring(k.indexOf(' ') + 1);
            if (k.endsWith("/") && k.startsWith(r.method + " ") && r.path.startsWith(pre) && r.path.length() > pre.length()) {
                r.rest = r.path.substring(pre.length());
                return e.getValue();
            }
        }
        return null;
    }

    private void get(String path, Function<Req, Object> f) {
        routes.put("GET " + path, f);
    }

    private void post(String path, Function<Req, Object> f) {
        routes.put("POST " + path, f);
    }

    private Cust me(Req r) {
        return S.auth(r.auth);
    }

    private static String first(JsonObject o, String k) {
        return o.getAsJsonArray(k).get(0).getAsString();
    }

    private void taken(Cust c, String who, String what) {
        Cust other = S.who(who);
        if (other != null && other != c)
            throw fail(422, "The " + what + " has already been taken.");
    }

    // ---- customers: register, OTP, login, profile, passwords, device

    private void account() {
        get("customers/artistconfig", r -> ok(o("artistconfig", S.obj("artistconfig")), ""));
        get("customers/profile", r -> ok(o("customer", S.cj(me(r))), ""));
        get("customers/getcoinsxp", r -> {
            Cust c = me(r);
            JsonObject b = S.obj("broadcast");
            return ok(o("coins", String.valueOf(c.coins), "xp", "0", "comment_channel_name", first(b, "comment_channel_name"),
                    "gift_channel_name", first(b, "gift_channel_name")), "");
        });
        get("account/customermetaids", r -> S.meta(me(r)));
        post("account/customerregister", r -> register(r, false));
        post("customers/register", r -> register(r, true));
        post("account/mobileotp", r -> ok(o("mobile_otp_id", S.otp(r.need("mobile"))), "OTP sent to your mobile number."));
        post("account/emailotp", r -> {
            String e = r.need("email");
            if (S.who(e) == null)
                throw fail(404, "This email is not registered.");
            S.otp(e);
            return ok(new JsonObject(), "OTP sent to your email.");
        });
        post("account/customerloginviamobile", r -> {
            String m = r.need("mobile");
            S.checkOtp(m, r.need("otp"), r.p("mobile_otp_id"));
            Cust c = S.who(m);
            if (c == null)
                return ok(o("registered", false), "Mobile number verified. Please complete your registration.");
            c.mobileV = true;
            if (c.cc == null)
                c.cc = r.p("mobile_country_code");
            if (!empty(r.p("fcm_id")))
                c.fcm = r.p("fcm_id");
            return ok(S.session(c), "Logged in successfully.");
        });
        post("account/customeremailverification", r -> {
            String e = r.need("email");
            Cust c = S.who(e);
            if (c == null)
                throw fail(404, "This email is not registered.");
            S.checkOtp(e, r.need("otp"), null);
            c.emailV = true;
            return ok(S.session(c), "Email verified successfully.");
        });
        post("account/customerlogin", r -> {
            String e = r.p("email"), id = empty(e) ? r.p("mobile") : e;
            if (empty(id))
                throw fail(422, "The email or mobile field is required.");
            Cust c = S.who(id);
            if (c == null || !r.need("password").equals(c.password))
                throw fail(400, "Invalid credentials. Please check and try again.");
            if (!(id.equals(e) ? c.emailV : c.mobileV))
                throw fail(403, "Your account is not verified yet.");
            c.device = r.p("device_id");
            c.fcm = r.p("fcm_id");
            return ok(S.session(c), "Logged in successfully.");
        });
        post("account/customerforgotpassword", r -> {
            String e = r.need("email");
            if (S.who(e) == null)
                throw fail(404, "This email is not registered.");
            S.otp(e);
            return ok(new JsonObject(), "An OTP to reset your password has been sent to your email.");
        });
        post("account/verify/email", r -> {
            String e = r.need("email");
            Cust c = S.who(e);
            if (c == null)
                c = S.custs.values().stream().filter(x -> key(e).equals(key(x.pendingEmail))).findFirst()
                        .orElseThrow(() -> fail(404, "This email is not registered."));
            S.checkOtp(e, r.need("otp"), null);
            c.email = e;
            c.pendingEmail = null;
            c.emailV = true;
            return ok(o("token", S.token(c), "customer", S.cj(c)), "Email verified successfully.");
        });
        post("account/verify/mobile", r -> {
            String m = r.need("mobile");
            Cust c = S.who(m);
            if (c == null)
                throw fail(404, "This mobile number is not registered.");
            S.checkOtp(m, r.need("otp"), r.p("mobile_otp_id"));
            c.mobileV = true;
            return ok(o("token", S.token(c), "customer", S.cj(c)), "Mobile number verified successfully.");
        });
        post("customers/resetpassword", r -> {
            Cust c = me(r);
            c.password = r.need("new_password");
            return ok(o("customer", S.cj(c)), "Password reset successfully.");
        });
        post("customers/changepassword", r -> {
            Cust c = me(r);
            if (!r.need("old_password").equals(c.password))
                throw fail(400, "Old password is incorrect.");
            c.password = r.need("new_password");
            return ok(new JsonObject(), "Password changed successfully.");
        });
        post("edit/account/emailotp", r -> {
            Cust c = me(r);
            String e = r.need("email");
            taken(c, e, "email");
            c.pendingEmail = e;
            S.otp(e);
            return ok(new JsonObject(), "OTP sent to your email.");
        });
        post("edit/account/mobileotp", r -> {
            Cust c = me(r);
            String m = r.need("mobile");
            taken(c, m, "mobile");
            return ok(o("mobile_otp_id", S.otp(m)), "OTP sent to your mobile number.");
        });
        post("account/customerupdateprofilemobile", r -> {
            Cust c = me(r);
            String m = r.need("mobile");
            taken(c, m, "mobile");
            S.checkOtp(m, r.need("otp"), r.p("mobile_otp_id"));
            c.mobile = m;
            c.cc = r.p("mobile_country_code");
            c.mobileV = true;
            return ok(o("customer", S.cj(c)), "Mobile number verified successfully.");
        });
        post("account/customerupdateprofile", r -> {
            Cust c = me(r);
            if (!empty(r.p("first_name")))
                c.first = r.p("first_name");
            if (r.p("gender") != null)
                c.gender = r.p("gender");
            if (r.p("dob") != null)
                c.dob = r.p("dob");
            byte[] ph = r.files.get("photo");
            if (ph != null) {
                String fn = r.p("photo#filename"), n = "u/" + c.id + "_" + id().substring(0, 8)
                        + (fn != null && fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg");
                S.uploads.put(n, ph);
                c.picture = "{base}/media/" + n;
            }
            return ok(o("customer", S.cj(c)), "Profile updated successfully.");
        });
        post("customers/updatedeviceinfo", r -> {
            Cust c = me(r);
            c.fcm = r.p("fcm_id");
            c.device = r.p("device_id");
            return ok(new JsonObject(), "Device info updated.");
        });
        post("notification/status", r -> {
            Cust c = me(r);
            c.notif = r.need("flag");
            return ok(new JsonObject(), c.notif.equals("1") ? "Notifications enabled." : "Notifications disabled.");
        });
    }

    /** customerregister (OTP to mobile or email, verified later) and the older customers/register (201 / 202). */
    private Object register(Req r, boolean legacy) {
        String first = r.need("first_name"), pw = r.need("password"), email = r.p("email"), mobile = r.p("mobile");
        String conf = r.p("password_confirmation");
        if (conf != null && !conf.equals(pw))
            throw fail(legacy ? 202 : 422, "The password confirmation does not match.");
        boolean byMail = legacy || empty(mobile);
        if (byMail && (empty(email) || !email.contains("@")))
            throw fail(legacy ? 202 : 422, "The email must be a valid email address.");
        Cust c = S.who(byMail ? email : mobile);
        if (c != null && (byMail ? c.emailV : c.mobileV))
            throw fail(legacy ? 202 : 422, "The " + (byMail ? "email" : "mobile") + " has already been taken.");
        if (c == null)
            c = S.add();
        c.first = first;
        c.last = r.p("last_name") == null ? "" : r.p("last_name");
        c.password = pw;
        c.device = r.p("device_id");
        c.fcm = r.p("fcm_id");
        if (r.p("referrer_customer_id") != null) // a resend (VerifyOtpDialog) names none
            c.referrer = r.p("referrer_customer_id");
        if (byMail)
            c.email = email;
        if (!empty(mobile)) {
            c.mobile = mobile;
            c.cc = r.p("mobile_country_code");
        }
        if (legacy) {
            c.emailV = true;
            return o("error", false, "status_code", 201, "message", "Registration successful. Please login.", "data", o("customer", S.cj(c)));
        }
        String oid = S.otp(byMail ? email : mobile);
        return ok(o("customer", S.cj(c), "mobile_otp_id", byMail ? null : oid),
                "An OTP has been sent to your " + (byMail ? "email." : "mobile number."));
    }

    // ---- artist, buckets, contents, artists, likes, views, shares, follow

    private void content() {
        get("buckets/lists", r -> ok(page(S.list("buckets").stream().map(S::bucket).collect(Collectors.toList()), 1, 100), ""));
        get("contents/lists", r -> {
            List<JsonObject> l = S.contents(e -> eq(e, "bucket_id", r.p("bucket_id")) && !e.has("parent_id"));
            if ("name".equals(r.p("sort_by")))
                l.sort(Comparator.comparing((JsonObject c) -> s(c, "name")));
            else if ("".equals(r.p("sort_by"))) // likes
                l.sort(HOT_LIKES_FIRST);
            return ok(page(l, r.i("page", 1), r.i("perpage", 10)), "");
        });
        get("content/info/", r -> ok(o("content", S.content(S.must("contents", r.rest)),
                "children", S.contents(e -> eq(e, "parent_id", r.rest))), ""));
        get("contents/search/", r -> {
            String k = r.p("keyword") == null ? "" : r.p("keyword").toLowerCase();
            return ok(page(S.contents(e -> (s(e, "name") + " " + s(e, "caption")).toLowerCase().contains(k)), 1, 100), "");
        });
        get("homepage", r -> ok(page(S.home(), r.i("page", 1), 4), ""));
        get("contestant/artistsortby", r -> ok(page(S.artists(r.p("sort_by")), r.i("page", 1), 10), ""));
        get("contestant/detail/", r -> ok(o("contestant", S.artist(S.must("artists", r.rest))), ""));
        get("contestant/other", r -> ok(page(S.artists("name").stream().filter(a -> !eq(a, "_id", r.p("artist_id")))
                .collect(Collectors.toList()), r.i("page", 1), r.i("perpage", 10)), ""));
        get("contestant/artistautosearch", r -> {
            String k = r.p("keyword") == null ? "" : r.p("keyword").toLowerCase();
            JsonObject res = ok(null, "");
            res.add("results", o("contestants", S.artists("name").stream()
                    .filter(a -> s(a, "full_name").toLowerCase().contains(k)).collect(Collectors.toList())));
            return res;
        });
        post("customers/content/view", r -> count(r, S.views));
        post("customers/content/share", r -> count(r, S.shares));
        post("entity/savelike", r -> {
            Cust c = me(r);
            String id = S.find("contents", r.p("entity_id")) != null ? r.p("entity_id") : r.need("entity");
            c.likes.put(id, r.p("type") == null ? "" : r.p("type"));
            return ok(o("stats", S.stats(id)), "Liked successfully.");
        });
        post("follow/producer", r -> {
            Cust c = me(r);
            String a = r.need("artist_id"), at = now();
            boolean follow = c.follows.add(a);
            if (!follow)
                c.follows.remove(a);
            return ok(o("followed", o("_id", id(), "customer_id", c.id, "artist_id", a, "created_at", at, "updated_at", at)),
                    follow ? "You are now following this artist." : "You have unfollowed this artist.");
        });
    }

    private Object count(Req r, Map<String, Integer> counter) {
        me(r);
        counter.merge(r.need("content_id"), 1, Integer::sum);
        return ok(new JsonObject(), "Recorded.");
    }

    // ---- coins: packages, balance, passbook, purchases, gifts, in-app orders

    private void wallet() {
        get("packages/lists", r -> ok(page(S.list("packages").stream().map(S::withPhoto).collect(Collectors.toList()), 1, 100), ""));
        get("customers/passbook", r -> {
            String t = r.p("txn_type");
            return ok(page(me(r).ledger.stream().filter(e -> empty(t) || t.equalsIgnoreCase("all") || eq(e, "txn_type", t))
                    .collect(Collectors.toList()), r.i("page", 1), 10), "");
        });
        post("customers/passbook/purchasecontent", r -> {
            Cust c = me(r);
            JsonObject ct = S.must("contents", r.need("content_id"));
            String id = s(ct, "_id");
            if (c.bought.contains(id))
                throw fail(400, "Content already purchased.");
            JsonObject t = S.txn(c, "contents", id, false, num(ct, "coins"), 1, s(ct, "name"),
                    o("type", s(ct, "type"), "caption", s(ct, "caption"), "thumb", img(s(ct, "image"))));
            c.bought.add(id);
            return ok(o("purchase", t), "Content unlocked successfully.");
        });
        post("customers/passbook/purchaselive", r -> {
            Cust c = me(r);
            JsonObject ev = S.must("events", r.need("entity_id"));
            String id = s(ev, "_id");
            if (c.lives.contains(id))
                throw fail(400, "Live Event already purchased.");
            JsonObject t = S.txn(c, "lives", id, false, num(ev, "coins"), 1, s(ev, "name"),
                    o("type", "live", "description", s(ev, "desc"), "thumb", img(s(ev, "image"))));
            c.lives.add(id);
            return ok(o("purchase", t), "Live event purchased successfully.");
        });
        post("customers/passbook/sendgift", r -> {
            Cust c = me(r);
            JsonObject g = S.must("gifts", r.need("gift_id"));
            long q = Math.max(1, r.i("total_quantity", 1));
            boolean pack = eq(g, "live_type", "comments");
            JsonObject t = S.txn(c, pack ? "comments" : "gifts", s(g, "_id"), false, num(g, "coins") * q, q, s(g, "name"),
                    o("type", pack ? "comments" : "gift", "remark", r.p("event_id"), "thumb", img(s(g, "image"))));
            return ok(o("purchase", t), pack ? "Comments unlocked." : "Gift sent successfully.");
        });
        post("customers/passbook/captureandroidorder", r -> {
            Cust c = me(r);
            String pid = r.p("package_id"), sku = r.p("package_sku"), order = r.need("vendor_order_id");
            JsonObject p = S.list("packages").stream().filter(x -> eq(x, "_id", pid) || eq(x, "sku", sku)).findFirst()
                    .orElseThrow(() -> fail(404, "Package not found."));
            if (!S.orders.add(order))
                return ok(o("valid_transaction", 0, "coins", c.coins), "This order was already captured.");
            JsonObject t = S.txn(c, "packages", s(p, "_id"), true, num(p, "coins"), 1, s(p, "name"),
                    o("type", "packages", "vendor", "google", "vendor_txn_id", order, "currency_code", r.p("currency_code"),
                            "transaction_price", r.p("transaction_price"), "description", s(p, "sku")));
            return ok(o("valid_transaction", 1, "coins", c.coins, "available_coins", c.coins, "purchase", t), "Coins added to your wallet.");
        });
        get("gifts/lists", r -> {
            String lt = r.p("live_type");
            JsonObject d = page(S.list("gifts").stream().filter(g -> empty(lt) || eq(g, "live_type", lt)).map(g -> {
                JsonObject c = S.withPhoto(g);
                c.addProperty("image_size", StubServer.png(s(g, "image") + ".png").length);
                return c;
            }).collect(Collectors.toList()), 1, 100);
            d.add("quantities", S.seed.get("quantities"));
            return ok(d, "");
        });
    }

    // ---- live: events, time, Agora tokens, kick-out check, Agora REST user-list

    private void live() {
        get("lives/upcoming", r -> ok(page(S.events(null).stream().map(S::eventContent).collect(Collectors.toList()), 1, 100), ""));
        get("lives/currentdatetime", r -> ok(o("india_now", ZonedDateTime.now(IST).format(TS)), ""));
        get("producer/live/event", r -> events("live"));
        get("producer/upcoming/event", r -> events("upcoming"));
        get("producer/artistconfig", r -> ok(o("artistconfig", S.obj("broadcast"),
                "cache", o("cache_miss", false, "hash_field", "", "hash_name", "")), ""));
        get("accounts/agora/accesstoken", r -> agora(r, r.p("artist_id")));
        get("accounts/agora/accesstoken/v1", r -> agora(r, r.p("artist_id")));
        post("check/kickout/users", r -> {
            String c = me(r).id;
            boolean k = S.kicked.contains(c + "|" + r.p("live_id")) || S.kicked.contains(c + "|*");
            return ok(o("kickout", k, "is_kickout", k), k ? "You have been removed from this live event." : "You can join this live event.");
        });
        get("dev/v1/channel/user/", r -> {
            String[] a = r.rest.split("/");
            String ch = a[a.length - 1];
            Set<Integer> b = new TreeSet<>();
            // With a single path segment that names no known channel, this stub merges the
            // broadcasters of every channel into one answer, unlike Agora's channel user-list
            // endpoint, which reports only the one named channel of the given app ID.
            if (a.length > 1 || S.broadcasters.containsKey(ch))
                b.addAll(S.broadcasters.getOrDefault(ch, Set.of()));
            else
                S.broadcasters.values().forEach(b::addAll);
            List<Integer> v = RtcEngine.audience(ch);
            return o("success", true, "data", o("channel_exist", !b.isEmpty(), "mode", 2, "broadcasters", b,
                    "audience", v, "audience_total", v.size()));
        });
    }

    private Object events(String status) {
        return o("error", false, "status_code", 200, "message", "", "data", o("error_messages", List.of(), "results",
                page(S.events(status).stream().map(S::eventItem).collect(Collectors.toList()), 1, 100)));
    }

    private Object agora(Req r, String artist) {
        Cust c = me(r);
        JsonObject b = S.obj("broadcast");
        String ch = empty(r.p("channel")) ? s(b, "channel_namespace") : r.p("channel");
        // The appCertificate is blank and the token is "006" followed by random hex, not a token
        // built and signed from the app ID, certificate, channel, uid and expiry as Agora tokens
        // are, so it encodes no privileges or expiry.
        return ok(o("appID", s(b, "agora_id"), "appCertificate", "", "channel", ch, "uid", c.uid,
                "artist_id", empty(artist) ? S.artistId : artist, "token", "006" + id() + id()), "");
    }

    // ---- reports, feedback, help tickets (stored only)

    private void support() {
        for (String k : new String[]{"content", "general", "transaction", "live"})
            post("support/customer/feedback/" + k, r -> {
                S.record(S.feedbacks, k, me(r), r.p);
                return ok(new JsonObject(), "Thank you for your feedback.");
            });
        for (String k : new String[]{"content", "live"})
            post("support/customer/report/" + k, r -> {
                S.record(S.reports, k, me(r), r.p);
                return ok(new JsonObject(), "Thank you. Your report has been submitted.");
            });
        post("captures", r -> {
            r.need("capture_type");
            r.need("email");
            r.need("description");
            S.record(S.tickets, r.p("capture_type"), null, r.p);
            return ok(o("ticket_id", id()), "Thank you for contacting us. We will get back to you soon.");
        });
        get("getconfigdata", r -> ok(o("capture_types", S.obj("capture_types")), ""));
        post("apps/logs", r -> ok(o("kickout", false), ""));
    }
}
