package stubserver;

/*
 * Stand-in for the plus API (a stand-in: the real paid-content service cannot be had), served by StubServer under
 * /plus/ with article pages at /articles/SLUG.
 *
 * Sign-in: POST auth/login {email, password, sign}; sign is the hex HmacSHA256, keyed by config.json
 * server.plus_secret, of {"email":..,"password":..} as Android's org.json writes it. A bad sign answers 403, an
 * unknown e-mail or wrong password 401 {code:401}, a new device beyond the account's device_limit 403 {code:101}.
 * Success answers {data:{id, name, email, role, profile_id, token}} and the header x-device-token; the token is an
 * HS256 JWT (same key) with sub, user_id, dev (the device), iat, nbf and exp (server.token_ttl seconds later).
 * A device is a User-Agent: the same agent signing in again reuses its device. auth/refresh takes any JWT of a
 * signed-in device, expired or not; auth/logout ends the device; auth/user and accounts/{profile_id} need a
 * live token. access_granted: items with access_type "free" are open to all, others need a token of an account
 * whose subscription has status "active" and expires_at (yyyy-MM-dd) not before today; without access
 * stream_url, embed_url and captions_url are left out and message says why.
 *
 * Data: plus_accounts.json [{id, profile_id, name, email, password, role, device_limit, subscription:{plan,
 * status, expires_at}, account:{username, first_name, last_name, phone, zip, birth_date, media_id, ...}}];
 * plus_videos.json, plus_posts.json, plus_streams.json, plus_podcasts.json (WMTPaidVideoGson, WMTPostGson,
 * StreamGson, PodcastGson objects, by slug; published_at ISO date-time; posts may carry "body" html);
 * plus_pages.json [{id, slug, blocks:{data:[BlockGson]}}]; plus_menus.json [MenuSectionGson];
 * plus_media.json [Media]; plus_settings.json {name: value} served at settings/NAME.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import stubserver.StubServer.Http;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class PlusApi {
    private final StubServer s;
    /** Signed-in devices per account id: device token to User-Agent. */
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();

    PlusApi(StubServer s) { this.s = s; }

    void routes() {
        s.on("POST", "/plus/auth/login", (r, p) -> login(r));
        s.on("POST", "/plus/auth/refresh", (r, p) -> {
            JsonObject c = claims(r, false);
            if (c == null) throw new Http(401, "Invalid token");
            return auth(account(StubServer.str(c, "sub")), StubServer.str(c, "dev"));
        });
        s.on("POST", "/plus/auth/logout", (r, p) -> {
            JsonObject c = claims(r, false);
            if (c == null) throw new Http(401, "Invalid token");
            devices.getOrDefault(StubServer.str(c, "sub"), Map.of()).remove(StubServer.str(c, "dev"));
            return StubServer.wrap(new JsonPrimitive("Logged out"));
        });
        s.on("GET", "/plus/auth/user", (r, p) -> {
            JsonObject a = viewer(r);
            if (a == null) throw new Http(401, "Unauthenticated");
            JsonObject o = new JsonObject();
            for (String k : List.of("id", "name", "email", "profile_id", "role")) o.add(k, a.get(k));
            return StubServer.wrap(o);
        });
        s.on("GET", "/plus/accounts/{}", (r, p) -> {
            JsonObject a = viewer(r);
            if (a == null) throw new Http(401, "Unauthenticated");
            if (!StubServer.norm(p[0]).equals(StubServer.norm(StubServer.str(a, "profile_id")))) throw new Http(403, "Not your account");
            JsonObject o = a.has("account") ? a.getAsJsonObject("account").deepCopy() : new JsonObject();
            o.add("id", a.get("profile_id"));
            o.add("user_id", a.get("id"));
            o.add("email", a.get("email"));
            o.add("name", a.get("name"));
            return StubServer.wrap(o);
        });
        s.on("GET", "/plus/media/{}", (r, p) -> StubServer.wrap(StubServer.need(StubServer.find(s.list("plus_media"), "id", p[0]), "Media")));
        s.on("GET", "/plus/settings/{}", (r, p) -> {
            JsonElement v = s.object("plus_settings").get(p[0]);
            if (v == null) throw new Http(404, "No setting " + p[0]);
            JsonObject kv = new JsonObject();
            kv.addProperty("key", p[0]);
            kv.add("value", v);
            return StubServer.wrap(kv);
        });
        s.on("GET", "/plus/menus", (r, p) -> StubServer.wrap(StubServer.array(StubServer.sort(s.list("plus_menus"), false, "id"))));
        s.on("GET", "/plus/pages/{}", (r, p) -> {
            JsonObject pg = StubServer.find(s.list("plus_pages"), "slug", p[0]);
            if (pg == null) pg = StubServer.find(s.list("plus_pages"), "id", p[0]);
            JsonObject o = StubServer.need(pg, "Page").deepCopy();
            o.remove("slug");
            JsonArray blocks = new JsonArray();
            StubServer.sort(blockList(o), false, "sort").forEach(blocks::add);
            JsonObject wrapped = new JsonObject();
            wrapped.add("data", blocks);
            o.add("blocks", wrapped);
            return StubServer.wrap(o);
        });
        s.on("GET", "/plus/videos", (r, p) -> {
            JsonObject viewer = viewer(r);
            List<JsonObject> v = StubServer.anyOf(s.list("plus_videos"), "categories.data.id", r.qs("categories[]"));
            v = StubServer.text(v, r.q("query"), "title", "content.description");
            v = StubServer.sort(v, StubServer.descending(r.q("order_by[direction]"), true), StubServer.field(r.q("order_by[field]"), "published_at"));
            return StubServer.page(v, r, 25, x -> access(x, viewer));
        });
        s.on("GET", "/plus/videos/{}", (r, p) -> item("plus_videos", p[0], r));
        s.on("GET", "/plus/posts/{}", (r, p) -> item("plus_posts", p[0], r));
        s.on("GET", "/plus/streams/{}", (r, p) -> item("plus_streams", p[0], r));
        s.on("GET", "/plus/podcasts/{}", (r, p) -> item("plus_podcasts", p[0], r));
        s.on("GET", "/articles/{}", (r, p) -> {
            // the app opens articles in a web view with no token: every request gets the page
            JsonObject a = StubServer.need(StubServer.find(s.list("plus_posts"), "slug", p[0]), "Article");
            String body = StubServer.str(a, "body");
            return StubServer.html(StubServer.str(a, "title"), StubServer.str(a, "image.data.url"), body != null ? body : "");
        });
    }

    private static List<JsonObject> blockList(JsonObject page) {
        JsonElement b = page.get("blocks");
        JsonArray arr = b == null ? new JsonArray() : b.isJsonArray() ? b.getAsJsonArray() : b.getAsJsonObject().getAsJsonArray("data");
        return arr == null ? List.of() : java.util.stream.StreamSupport.stream(arr.spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private Object login(Req r) {
        String email = r.need("email"), password = r.need("password"), sign = r.need("sign");
        String signed = "{\"email\":" + androidQuote(email) + ",\"password\":" + androidQuote(password) + "}";
        if (!sign.equalsIgnoreCase(StubServer.hmacHex(secret(), signed))) throw new Http(403, "Invalid sign");
        JsonObject a = s.list("plus_accounts").stream().filter(x -> email.trim().equalsIgnoreCase(StubServer.str(x, "email"))).findFirst().orElse(null);
        if (a == null || !password.equals(StubServer.str(a, "password"))) throw new Http(401, "Invalid credentials");
        String id = StubServer.str(a, "id"), ua = String.valueOf(r.header("User-Agent"));
        Map<String, String> mine = devices.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
        String dev;
        synchronized (mine) {
            dev = mine.entrySet().stream().filter(e -> e.getValue().equals(ua)).map(Map.Entry::getKey).findFirst().orElse(null);
            if (dev == null) {
                String limit = StubServer.str(a, "device_limit");
                if (mine.size() >= Integer.parseInt(limit != null ? limit : s.setting("device_limit", "2"))) throw new Http(403, 101, "Device limit reached");
                dev = UUID.randomUUID().toString();
                mine.put(dev, ua);
            }
        }
        Res res = new Res(200, auth(a, dev));
        res.headers().put("x-device-token", dev);
        return res;
    }

    private JsonObject auth(JsonObject a, String dev) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        c.addProperty("sub", StubServer.str(a, "id"));
        c.add("user_id", a.get("id"));
        c.addProperty("email", StubServer.str(a, "email"));
        c.addProperty("dev", dev);
        c.addProperty("iat", now);
        c.addProperty("nbf", now);
        c.addProperty("exp", now + Long.parseLong(s.setting("token_ttl", "3600")));
        JsonObject d = new JsonObject();
        for (String k : List.of("id", "name", "email", "role", "profile_id")) d.add(k, a.get(k));
        d.addProperty("token", StubServer.jwt(secret(), c));
        return StubServer.wrap(d);
    }

    private String secret() { return s.setting("plus_secret", ""); }

    private JsonObject account(String id) { return StubServer.need(StubServer.find(s.list("plus_accounts"), "id", id), "Account"); }

    /** The claims of the request's bearer token if its device is still signed in (and, when live, not expired). */
    private JsonObject claims(Req r, boolean live) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        JsonObject c = StubServer.jwtClaims(secret(), h.substring(7).trim());
        if (c == null || !devices.getOrDefault(StubServer.str(c, "sub"), Map.of()).containsKey(StubServer.str(c, "dev"))) return null;
        long now = System.currentTimeMillis() / 1000;
        if (live && (c.get("exp").getAsLong() <= now || c.get("nbf").getAsLong() > now + 60)) return null;
        return c;
    }

    /** The account of a live token, or null. */
    private JsonObject viewer(Req r) {
        JsonObject c = claims(r, true);
        return c == null ? null : StubServer.find(s.list("plus_accounts"), "id", StubServer.str(c, "sub"));
    }

    static boolean subscribed(JsonObject a) {
        if (a == null || !"active".equalsIgnoreCase(StubServer.str(a, "subscription.status"))) return false;
        String until = StubServer.str(a, "subscription.expires_at");
        return until == null || until.substring(0, 10).compareTo(LocalDate.now().toString()) >= 0;
    }

    static boolean granted(JsonObject item, JsonObject viewer) {
        return "free".equalsIgnoreCase(StubServer.str(item, "access_type")) || subscribed(viewer);
    }

    /** A copy of the item with access_granted set and, without access, its media URLs left out. */
    static JsonObject access(JsonObject item, JsonObject viewer) {
        JsonObject o = item.deepCopy();
        boolean ok = granted(item, viewer);
        o.addProperty("access_granted", ok);
        o.remove("body");
        if (!ok) {
            for (String k : List.of("stream_url", "embed_url", "captions_url")) o.remove(k);
            JsonElement audios = o.has("audios") ? o.getAsJsonObject("audios").get("data") : null;
            if (audios != null && audios.isJsonArray())
                for (JsonElement ep : audios.getAsJsonArray()) {
                    JsonElement audio = ep.getAsJsonObject().get("audio");
                    if (audio != null && audio.isJsonObject() && audio.getAsJsonObject().get("data") instanceof JsonObject d) { d.remove("stream_url"); d.remove("captions_url"); }
                }
            o.addProperty("message", viewer == null ? "Sign in to watch this content" : "A subscription is required for this content");
        }
        return o;
    }

    private JsonObject item(String doc, String slug, Req r) {
        return StubServer.wrap(access(StubServer.need(StubServer.find(s.list(doc), "slug", slug), "Item"), viewer(r)));
    }

    /** A JSON string as Android's org.json writes it (it also escapes '/'). */
    static String androidQuote(String v) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : v.toCharArray()) {
            switch (c) {
                case '"', '\\', '/' -> b.append('\\').append(c);
                case '\t' -> b.append("\\t"); case '\b' -> b.append("\\b"); case '\n' -> b.append("\\n");
                case '\r' -> b.append("\\r"); case '\f' -> b.append("\\f");
                default -> { if (c <= 0x1F) b.append(String.format(Locale.US, "\\u%04x", (int) c)); else b.append(c); }
            }
        }
        return b.append('"').toString();
    }
}
