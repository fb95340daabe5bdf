/*
 * Serves every request by turning it into a Req (query, JSON or form body, and a base URL from the
 * Host header), then trying the routes in the order the constructor registered them (team routes,
 * CUE routes, then PlusApi) and running the first whose pattern and method match. A path that
 * matches only under another method answers 405, and one that matches no route answers 404. A
 * handler's result is sent by its type: a Res supplies the status and headers, a Path is streamed
 * as a file, and JSON is serialized with "{{base}}" replaced. An Http exception becomes a {code,
 * message} answer, and any other exception becomes a 500. The data documents and the posted
 * records sit in concurrent maps shared by all the handler threads.
 */
package stubserver;

/*
 * Stand-in server (a stand-in: the app's real backends cannot be had). One JDK HttpServer replaces
 *   /api/     the team API (WMTApi; Remote Config baseUrlProd = http://127.0.0.1:PORT/api/), push feedback
 *   /plus/    the plus API (WMTPaidApi; plusApiUrlProd = http://127.0.0.1:PORT/plus/), see PlusApi
 *   /articles/SLUG  plus article pages (plusArticlesUrlProd = http://127.0.0.1:PORT)
 *   /cue/data/API_KEY (or /cue/data?api_key=), POST /cue/score, /cue/leaderboard, /cue/user-details
 *   /site/news/ID   a news item as a web page (the default permalink)
 *   /media/NAME     files of DATA/media (Range requests answered)
 * Every answer is computed from the JSON documents of the data folder and the request. Documents are read
 * once, when first needed; what clients post (sf e-mail updates, CUE scores and forms, push feedback) is kept
 * in memory and can be read back with received(kind). In every served text "{{base}}" becomes http://HOST:PORT.
 *
 * Data folder (one file per resource; a missing file counts as empty; arrays unless said otherwise):
 *   config.json    object, the config document (AppConfigGson keys); "sports" and "server_time" are filled in
 *                  by the server. Its "server" object is never served: plus_secret (HMAC key of plus logins and
 *                  of the JWTs), tm_secret (HMAC key of the "sign" of sf/* and ticket-master/auth), timezone
 *                  (default America/New_York), token_ttl (JWT seconds, default 3600), device_limit (default 2).
 *   sports.json    Sport objects (id, name, code = slug, ..., sort)
 *   seasons.json   Season objects (id, name, slug, sort)
 *   pages.json     custom pages {id, slug, blocks:[CSBlock]}, looked up by slug or id
 *   news.json      NewsGson objects ("date" yyyy-MM-dd HH:mm:ss) plus sports:[sport id] (sport_categories is
 *                  filled from sports.json) and video_categories:[id]; permalink defaults to /site/news/ID
 *   events.json    EventGson objects ("date" yyyy-MM-dd, "time" HH:mm:ss, game_state set_game_time,
 *                  set_game_results, canceled, postponed or tba, result win/lose/tie) plus sports:[id] and
 *                  season_id (sport_categories and season are filled in); records are computed from them
 *   rosters.json   PersonGson objects plus sports:[id], seasons:[id], menu_order
 *   feeds.json     FeedItemGson objects ("published_at" yyyy-MM-dd HH:mm:ss) plus sports:[id]
 *   stats.json     StatbroadcastStats objects, by id
 *   video_categories.json  VideoCategoryGson objects
 *   sf_contacts.json       {key, email, extensions:[name]}
 *   tm_attractions.json    TMAttractionGson objects (upcoming_events is computed)
 *   tm_events.json         TmEventGson objects plus attraction_id (served from today on)
 *   plus_*.json, cue.json  see PlusApi and cue() below
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Path dataDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonElement> docs = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();

    public StubServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        teamRoutes();
        new PlusApi(this).routes();
    }

    public void start() { http.start(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    /** What clients have posted, by kind: "push_feedback", "cue_scores", "cue_forms", "sf_updates". */
    public List<JsonObject> received(String kind) { return received.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()); }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(Paths.get(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 8099);
        s.start();
        String b = s.baseUrl();
        System.out.println("team API  " + b + "/api/\nplus API  " + b + "/plus/\narticles  " + b + "\nCUE       " + b + "/cue/\nmedia     " + b + "/media/");
    }

    // ---- HTTP plumbing ----

    interface Handler { Object handle(Req r, String[] p) throws Exception; }
    record Route(String method, Pattern pattern, Handler h) {}

    /** Ends a request with an error answer {code, message}. */
    static final class Http extends RuntimeException {
        final int status; final int code;
        Http(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
        Http(int status, String msg) { this(status, status, msg); }
    }

    /** An answer with a status other than 200, extra headers, or a non-JSON body (String = HTML, Path = file). */
    record Res(int status, Object body, Map<String, String> headers) {
        Res(int status, Object body) { this(status, body, new LinkedHashMap<>()); }
    }

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), h));
    }

    static final class Req {
        final HttpExchange ex; final String path; final String base; final Map<String, List<String>> query = new LinkedHashMap<>();
        final String rawBody; JsonObject body = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            parseForm(ex.getRequestURI().getRawQuery(), query);
            rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String t = rawBody.trim();
            if (t.startsWith("{")) {
                try { body = JsonParser.parseString(t).getAsJsonObject(); } catch (Exception e) { throw new Http(400, "Malformed JSON body"); }
            } else if (!t.isEmpty()) {
                Map<String, List<String>> form = new LinkedHashMap<>();
                parseForm(t, form);
                form.forEach((k, v) -> body.addProperty(k, v.get(0)));
            }
        }

        static void parseForm(String raw, Map<String, List<String>> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()).stream().filter(s -> !s.isEmpty()).collect(Collectors.toList()); }
        int qInt(String k, int def) {
            try { return q(k) == null ? def : Integer.parseInt(q(k)); } catch (NumberFormatException e) { throw new Http(400, "Bad number: " + k); }
        }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        String str(String k) { JsonElement e = body.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
        String need(String k) { String v = str(k); if (v == null || v.isBlank()) throw new Http(400, "Missing " + k); return v; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out; int status = 200; Map<String, String> headers = new LinkedHashMap<>();
        try {
            Req r = new Req(ex);
            out = dispatch(r, ex.getRequestMethod());
            if (out instanceof Res res) { status = res.status(); headers = res.headers(); out = res.body(); }
            if (out instanceof Path file) { sendFile(ex, file); return; }
            if (out instanceof JsonElement je) out = GSON.toJson(je);
            if (out != null) out = ((String) out).replace("{{base}}", r.base);
        } catch (Http e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            out = GSON.toJson(err);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = "{\"code\":500,\"message\":\"" + e + "\"}";
        }
        String text = (String) out;
        headers.putIfAbsent("Content-Type", text != null && !text.startsWith("{") && !text.startsWith("[") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object dispatch(Req r, String method) throws Exception {
        boolean pathSeen = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern().matcher(r.path);
            if (!m.matches()) continue;
            pathSeen = true;
            if (!rt.method().equals(method) && !(method.equals("HEAD") && rt.method().equals("GET"))) continue;
            String[] p = new String[m.groupCount()];
            for (int i = 0; i < p.length; i++) p[i] = Req.dec(m.group(i + 1));
            return rt.h().handle(r, p);
        }
        throw pathSeen ? new Http(405, "Method not allowed") : new Http(404, "Not found: " + r.path);
    }

    private void sendFile(HttpExchange ex, Path f) throws IOException {
        long len = Files.size(f), from = 0, to = len - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        int status = 200;
        if (m != null && m.matches() && len > 0) {
            if (!m.group(1).isEmpty()) { from = Long.parseLong(m.group(1)); if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2))); }
            else if (!m.group(2).isEmpty()) from = Math.max(0, len - Long.parseLong(m.group(2)));
            if (from > to) { ex.getResponseHeaders().set("Content-Range", "bytes */" + len); ex.sendResponseHeaders(416, -1); ex.close(); return; }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        String type = Files.probeContentType(f);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : contentType(f.toString()));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long n = to - from + 1;
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || n == 0 ? -1 : n);
        if (!head) try (InputStream in = Files.newInputStream(f); OutputStream os = ex.getResponseBody()) {
            in.skipNBytes(from);
            os.write(in.readNBytes((int) n));
        }
        ex.close();
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        return switch (ext) {
            case "png" -> "image/png"; case "jpg", "jpeg" -> "image/jpeg"; case "gif" -> "image/gif";
            case "mp4" -> "video/mp4"; case "wav" -> "audio/wav"; case "mp3" -> "audio/mpeg"; case "m3u8" -> "application/vnd.apple.mpegurl";
            case "vtt" -> "text/vtt"; case "pdf" -> "application/pdf"; case "html" -> "text/html; charset=utf-8"; case "json" -> "application/json";
            default -> "application/octet-stream";
        };
    }

    // ---- documents and collection helpers ----

    /** A document of the data folder (parsed once); a missing file is an empty array. */
    JsonElement doc(String name) {
        return docs.computeIfAbsent(name, n -> {
            Path f = dataDir.resolve(n + ".json");
            try { return Files.exists(f) ? JsonParser.parseString(Files.readString(f)) : new JsonArray(); }
            catch (Exception e) { throw new IllegalStateException("Cannot read " + f + ": " + e.getMessage(), e); }
        });
    }

    /** The objects of an array document, in file order (the live objects: callers copy before changing). */
    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement d = doc(name);
        if (d.isJsonArray()) for (JsonElement e : d.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject object(String name) { JsonElement d = doc(name); return d.isJsonObject() ? d.getAsJsonObject() : new JsonObject(); }

    /** All primitive values reached by a dotted path; arrays on the way are flattened. */
    static List<JsonPrimitive> vals(JsonElement e, String path) {
        List<JsonElement> cur = List.of(e);
        for (String key : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement c : cur) {
                JsonElement v = c != null && c.isJsonObject() ? c.getAsJsonObject().get(key) : null;
                if (v == null || v.isJsonNull()) continue;
                if (v.isJsonArray()) v.getAsJsonArray().forEach(next::add); else next.add(v);
            }
            cur = next;
        }
        List<JsonPrimitive> out = new ArrayList<>();
        for (JsonElement c : cur) {
            if (c.isJsonPrimitive()) out.add(c.getAsJsonPrimitive());
            else if (c.isJsonArray()) c.getAsJsonArray().forEach(x -> { if (x.isJsonPrimitive()) out.add(x.getAsJsonPrimitive()); });
        }
        return out;
    }

    static String str(JsonElement e, String path) { List<JsonPrimitive> v = vals(e, path); return v.isEmpty() ? null : v.get(0).getAsString(); }

    /** Keeps the documents whose path holds any wanted value; no wanted values keeps all. Numbers compare by value. */
    static List<JsonObject> anyOf(List<JsonObject> in, String path, Collection<String> wanted) {
        if (wanted == null || wanted.isEmpty()) return in;
        Set<String> w = wanted.stream().map(StubServer::norm).collect(Collectors.toSet());
        return in.stream().filter(d -> vals(d, path).stream().anyMatch(v -> w.contains(norm(v.getAsString())))).collect(Collectors.toList());
    }

    static String norm(String s) {
        try { double d = Double.parseDouble(s); if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d); } catch (NumberFormatException ignored) {}
        return s.toLowerCase(Locale.US);
    }

    /** Keeps the documents whose date (first 10 characters of the key's value, yyyy-MM-dd) lies within [from, to]. */
    static List<JsonObject> dates(List<JsonObject> in, String path, String from, String to) {
        if (from == null && to == null) return in;
        return in.stream().filter(d -> {
            String v = str(d, path);
            if (v == null || v.length() < 10) return false;
            String day = v.substring(0, 10);
            return (from == null || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (to == null || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
        }).collect(Collectors.toList());
    }

    /** Keeps the documents where any of the paths contains the text (case-insensitive). */
    static List<JsonObject> text(List<JsonObject> in, String query, String... paths) {
        if (query == null || query.isBlank()) return in;
        String q = query.trim().toLowerCase(Locale.US);
        return in.stream().filter(d -> {
            for (String p : paths) for (JsonPrimitive v : vals(d, p)) if (v.getAsString().toLowerCase(Locale.US).contains(q)) return true;
            return false;
        }).collect(Collectors.toList());
    }

    /** Sorted copy by the key made of the paths' first values joined with a space; numbers by value, missing keys last. */
    static List<JsonObject> sort(List<JsonObject> in, boolean desc, String... paths) {
        Comparator<JsonObject> c = (a, b) -> {
            String x = sortKey(a, paths), y = sortKey(b, paths);
            if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
            int r;
            try { r = Double.compare(Double.parseDouble(x), Double.parseDouble(y)); } catch (NumberFormatException e) { r = x.compareTo(y); }
            return desc ? -r : r;
        };
        List<JsonObject> out = new ArrayList<>(in);
        out.sort(c);
        return out;
    }

    private static String sortKey(JsonObject d, String[] paths) {
        List<String> parts = new ArrayList<>();
        for (String p : paths) { String v = str(d, p); if (v != null) parts.add(v); }
        return parts.isEmpty() ? null : String.join(" ", parts);
    }

    static boolean descending(String ordering, boolean def) { return ordering == null ? def : ordering.equalsIgnoreCase("desc"); }

    /** One page as {data:[...], meta:{pagination:{count, current_page, per_page, total, total_pages}}}. */
    static JsonObject page(List<JsonObject> all, Req r, int defPer, java.util.function.Function<JsonObject, JsonObject> render) {
        int per = Math.max(1, r.qInt("per_page", defPer)), page = Math.max(1, r.qInt("page", 1)), total = all.size();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(total, page * per); i++) data.add(render.apply(all.get(i)));
        JsonObject pg = new JsonObject();
        pg.addProperty("count", data.size());
        pg.addProperty("current_page", page);
        pg.addProperty("per_page", per);
        pg.addProperty("total", total);
        pg.addProperty("total_pages", Math.max(1, (total + per - 1) / per));
        JsonObject meta = new JsonObject(), out = new JsonObject();
        meta.add("pagination", pg);
        out.add("data", data);
        out.add("meta", meta);
        return out;
    }

    static JsonObject wrap(JsonElement data) { JsonObject o = new JsonObject(); o.add("data", data == null ? JsonNull.INSTANCE : data); return o; }

    static JsonArray array(Collection<? extends JsonElement> items) { JsonArray a = new JsonArray(); items.forEach(a::add); return a; }

    static JsonObject find(List<JsonObject> in, String path, String value) {
        if (value == null) return null;
        for (JsonObject d : in) for (JsonPrimitive v : vals(d, path)) if (norm(v.getAsString()).equals(norm(value))) return d;
        return null;
    }

    static JsonObject need(JsonObject o, String what) { if (o == null) throw new Http(404, what + " not found"); return o; }

    // ---- crypto ----

    static String hmacHex(String key, String text) { return hex(hmac(key, text)); }

    static byte[] hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String sha1(String text) {
        try { return hex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    static String b64url(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    /** An HS256 JWT of the claims. */
    static String jwt(String key, JsonObject claims) {
        String h = b64url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String p = b64url(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return h + "." + p + "." + b64url(hmac(key, h + "." + p));
    }

    /** The claims of a JWT signed with the key, or null (expiry is the caller's check). */
    static JsonObject jwtClaims(String key, String token) {
        if (token == null) return null;
        String[] part = token.split("\\.");
        if (part.length != 3 || !MessageDigest.isEqual(part[2].getBytes(StandardCharsets.UTF_8), b64url(hmac(key, part[0] + "." + part[1])).getBytes(StandardCharsets.UTF_8))) return null;
        try { return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(part[1]), StandardCharsets.UTF_8)).getAsJsonObject(); }
        catch (Exception e) { return null; }
    }

    String setting(String key, String def) { String v = str(object("config"), "server." + key); return v != null ? v : def; }

    /** Checks the hex HMAC "sign" of a posted JSON object: it covers the object as sent, without "sign". */
    void checkSign(Req r) {
        JsonObject copy = r.body.deepCopy();
        JsonElement sign = copy.remove("sign");
        if (sign == null || !sign.isJsonPrimitive() || !sign.getAsString().equalsIgnoreCase(hmacHex(setting("tm_secret", ""), copy.toString())))
            throw new Http(403, "Invalid sign");
    }

    static LocalDate today() { return LocalDate.now(); }

    // ---- team API (/api/) ----

    private void teamRoutes() {
        on("GET", "/api/config", (r, p) -> config());
        on("GET", "/api/seasons", (r, p) -> {
            Set<String> used = list("events").stream().map(e -> str(e, "season_id")).filter(s -> s != null).map(StubServer::norm).collect(Collectors.toSet());
            List<JsonObject> s = Boolean.parseBoolean(r.q("with_eventless")) ? list("seasons")
                : list("seasons").stream().filter(x -> used.contains(norm(str(x, "id")))).collect(Collectors.toList());
            return wrap(array(sort(s, false, "sort")));
        });
        on("GET", "/api/custom-pages/{}", (r, p) -> {
            JsonObject pg = find(list("pages"), "slug", p[0]);
            if (pg == null) pg = find(list("pages"), "id", p[0]);
            JsonObject data = need(pg, "Page").deepCopy();
            data.remove("slug");
            return wrap(data);
        });
        on("GET", "/api/news", (r, p) -> {
            List<JsonObject> n = anyOf(list("news"), "sports", r.qs("sports[]"));
            n = anyOf(n, "categories.id", r.qs("categories[]"));
            n = anyOf(n, "video_categories", r.qs("video_categories[]"));
            if (r.q("post_format") != null) n = anyOf(n, "post_format", List.of(r.q("post_format")));
            n = text(dates(n, "date", r.q("date_from"), r.q("date_to")), r.q("query"), "title", "excerpt");
            n = sort(n, descending(r.q("order_by[ordering]"), true), field(r.q("order_by[field]"), "date"));
            return page(n, r, 25, x -> news(x, true));
        });
        on("GET", "/api/news/{}", (r, p) -> wrap(news(need(find(list("news"), "id", p[0]), "News item"), r.qs("include[]").contains("video"))));
        on("GET", "/api/events", (r, p) -> {
            List<JsonObject> e = anyOf(list("events"), "sports", r.qs("sports[]"));
            Set<String> slugs = r.qs("sports_slug[]").stream().map(StubServer::norm).collect(Collectors.toSet());
            if (!slugs.isEmpty()) e = e.stream().filter(x -> sportsOf(x).stream().anyMatch(s -> slugs.contains(norm(str(s, "code") + "")))).collect(Collectors.toList());
            e = anyOf(e, "season_id", r.qs("seasons[]"));
            e = dates(e, "date", r.q("date_from"), r.q("date_to"));
            if (r.q("is_upcoming") != null) {
                boolean up = Boolean.parseBoolean(r.q("is_upcoming"));
                e = e.stream().filter(x -> upcoming(x) == up).collect(Collectors.toList());
            }
            if (Boolean.parseBoolean(r.q("with_audio_only"))) e = anyOf(e, "broadcasts.type", List.of("audio"));
            String f = field(r.q("order_by[field]"), "date");
            e = f.equals("date") ? sort(e, descending(r.q("order_by[ordering]"), false), "date", "time") : sort(e, descending(r.q("order_by[ordering]"), false), f);
            return page(e, r, 25, this::event);
        });
        on("GET", "/api/events/{}", (r, p) -> wrap(event(need(find(list("events"), "id", p[0]), "Event"))));
        on("GET", "/api/records", (r, p) -> records(r));
        on("GET", "/api/rosters", (r, p) -> {
            List<JsonObject> people = anyOf(list("rosters"), "sports", nonNull(r.q("sport_id")));
            people = anyOf(anyOf(people, "seasons", nonNull(r.q("season_id"))), "type", r.qs("roster_type[]"));
            people = sort(people, descending(r.q("order_by[ordering]"), false), field(r.q("order_by[field]"), "menu_order"));
            return page(people, r, 25, x -> {
                JsonObject o = x.deepCopy();
                o.add("sport_categories", array(sportsOf(x).stream().map(this::sportCategory).collect(Collectors.toList())));
                return o;
            });
        });
        on("GET", "/api/feeds", (r, p) -> {
            List<JsonObject> f = anyOf(anyOf(list("feeds"), "sports", r.qs("sports_ids[]")), "type", r.qs("networks[]"));
            f = sort(f, descending(r.q("order_by[ordering]"), true), field(r.q("order_by[field]"), "published_at"));
            return page(f, r, 25, JsonObject::deepCopy);
        });
        on("GET", "/api/stats/{}", (r, p) -> need(find(list("stats"), "id", p[0]), "Stats"));
        on("GET", "/api/videos/categories", (r, p) -> wrap(array(sort(list("video_categories"), false, "sort"))));
        on("POST", "/api/sf/email", (r, p) -> {
            checkSign(r);
            String email = r.need("email");
            return wrap(array(list("sf_contacts").stream().filter(c -> email.equalsIgnoreCase(str(c, "email")))
                .map(c -> new JsonPrimitive(str(c, "key"))).collect(Collectors.toList())));
        });
        on("POST", "/api/sf/data-extension/email", (r, p) -> {
            checkSign(r);
            String email = r.need("email");
            Map<String, JsonArray> byExt = new LinkedHashMap<>();
            for (JsonObject c : list("sf_contacts"))
                if (email.equalsIgnoreCase(str(c, "email")))
                    for (JsonPrimitive ext : vals(c, "extensions")) byExt.computeIfAbsent(ext.getAsString(), k -> new JsonArray()).add(str(c, "key"));
            JsonArray out = new JsonArray();
            byExt.forEach((ext, keys) -> { JsonObject o = new JsonObject(); o.addProperty("extension", ext); o.add("contacts", keys); out.add(o); });
            return wrap(out);
        });
        on("POST", "/api/sf/email/update", (r, p) -> {
            checkSign(r);
            String key = r.need("key"), email = r.need("email");
            JsonObject c;
            synchronized (docs) {
                c = find(list("sf_contacts"), "key", key);
                if (c == null) { c = new JsonObject(); c.addProperty("key", key); c.add("extensions", new JsonArray()); doc("sf_contacts").getAsJsonArray().add(c); }
                c.addProperty("email", email);
            }
            received("sf_updates").add(r.body.deepCopy());
            return wrap(array(List.of(new JsonPrimitive(key))));
        });
        on("POST", "/api/ticket-master/auth", (r, p) -> {
            checkSign(r);
            String email = r.need("email");
            r.need("token");
            long now = System.currentTimeMillis() / 1000;
            JsonObject claims = new JsonObject();
            claims.addProperty("uid", "tm-" + sha1(email.toLowerCase(Locale.US)).substring(0, 20));
            claims.addProperty("email", email);
            claims.addProperty("iat", now);
            claims.addProperty("exp", now + 3600);
            JsonObject data = new JsonObject();
            data.addProperty("uid", claims.get("uid").getAsString());
            data.addProperty("token", jwt(setting("tm_secret", ""), claims));
            return wrap(data);
        });
        on("GET", "/api/ticket-master/attractions", (r, p) -> page(list("tm_attractions"), r, 25, a -> {
            JsonObject o = a.deepCopy(), up = new JsonObject();
            long n = anyOf(list("tm_events"), "attraction_id", List.of(str(a, "id"))).stream()
                .filter(this::tmUpcoming).count();
            up.addProperty("_total", n);
            up.addProperty("ticketmaster", n);
            o.add("upcoming_events", up);
            return o;
        }));
        on("GET", "/api/ticket-master/events", (r, p) -> {
            // the ticketing catalogue lists the events still to come, as the attractions' upcoming_events counts them
            List<JsonObject> e = (r.q("attraction_id") == null ? list("tm_events") : anyOf(list("tm_events"), "attraction_id", List.of(r.q("attraction_id"))))
                .stream().filter(this::tmUpcoming).collect(Collectors.toList());
            return page(sort(e, false, "dates.start.localDate"), r, 25, JsonObject::deepCopy);
        });
        on("POST", "/api/pushes/feedback", (r, p) -> {
            JsonObject got = new JsonObject();
            got.addProperty("message_id", r.need("message_id"));
            String type = r.need("type");
            if (!type.equals("delivered") && !type.equals("opened")) throw new Http(400, "Unknown type " + type);
            got.addProperty("type", type);
            got.addProperty("user_agent", r.header("User-Agent"));
            got.addProperty("received_at", ZonedDateTime.now().toString());
            received("push_feedback").add(got);
            return wrap(new JsonPrimitive("ok"));
        });
        on("GET", "/api/pushes/feedback", (r, p) -> wrap(array(received("push_feedback"))));
        on("GET", "/site/news/{}", (r, p) -> {
            JsonObject n = need(find(list("news"), "id", p[0]), "News item");
            return html(str(n, "title"), str(n, "image.image"), str(n, "content") != null ? str(n, "content") : "<p>" + esc(str(n, "excerpt")) + "</p>");
        });
        on("GET", "/media/(.+)", (r, p) -> {
            Path root = dataDir.resolve("media").toAbsolutePath().normalize(), f = root.resolve(p[0]).normalize();
            if (!f.startsWith(root) || !Files.isRegularFile(f)) throw new Http(404, "No such file");
            return f;
        });
        cueRoutes();
    }

    static List<String> nonNull(String v) { return v == null ? List.of() : List.of(v); }

    /** The document key an order_by[field] names (the API's names for the date keys). */
    static String field(String f, String def) {
        if (f == null) return def;
        return switch (f) { case "post_date", "meta_game_date" -> "date"; default -> f; };
    }

    private JsonObject config() {
        JsonObject c = object("config").deepCopy();
        c.remove("server");
        c.add("sports", array(sort(list("sports"), false, "sort")));
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(setting("timezone", "America/New_York")));
        JsonObject t = new JsonObject();
        t.addProperty("time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        t.addProperty("timezone", now.getZone().getId());
        t.addProperty("gmt_offset", String.valueOf(now.getOffset().getTotalSeconds() / 3600));
        c.add("server_time", t);
        return c;
    }

    private List<JsonObject> sportsOf(JsonObject doc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonPrimitive id : vals(doc, "sports")) { JsonObject s = find(list("sports"), "id", id.getAsString()); if (s != null) out.add(s); }
        return out;
    }

    private JsonObject sportCategory(JsonObject sport) {
        JsonObject o = new JsonObject();
        o.add("id", sport.get("id"));
        o.add("name", sport.get("name"));
        o.add("slug", sport.get("code"));
        o.addProperty("url", "{{base}}/site/sports/" + str(sport, "code"));
        return o;
    }

    private JsonObject news(JsonObject n, boolean withVideo) {
        JsonObject o = n.deepCopy();
        if (!withVideo) o.remove("video");
        o.add("sport_categories", array(sportsOf(n)));
        String date = str(n, "date");
        if (date != null && !o.has("date_formatted") && date.length() >= 10)
            o.addProperty("date_formatted", LocalDate.parse(date.substring(0, 10)).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)));
        if (date != null && !o.has("date_gmt")) o.addProperty("date_gmt", date);
        if (!o.has("permalink")) o.addProperty("permalink", "{{base}}/site/news/" + str(n, "id"));
        return o;
    }

    /** Whether the date (yyyy-MM-dd) at [path] of [e] is today or later. */
    private boolean fromToday(JsonObject e, String path) { String d = str(e, path); return d != null && d.compareTo(today().toString()) >= 0; }

    private boolean upcoming(JsonObject e) { return fromToday(e, "date"); }

    private boolean tmUpcoming(JsonObject e) { return fromToday(e, "dates.start.localDate"); }

    private JsonObject event(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.add("sport_categories", array(sportsOf(e).stream().map(this::sportCategory).collect(Collectors.toList())));
        JsonObject season = find(list("seasons"), "id", str(e, "season_id"));
        if (season != null) o.add("season", season);
        if (!o.has("is_upcoming_event")) o.addProperty("is_upcoming_event", upcoming(e));
        return o;
    }

    /** Season records computed from the results (win/lose/tie) of the sport's events in the season. */
    private JsonObject records(Req r) {
        String season = r.q("season_id"), sport = r.q("sport_id");
        if (season == null || sport == null) throw new Http(400, "season_id and sport_id are required");
        List<JsonObject> played = sort(anyOf(anyOf(list("events"), "season_id", List.of(season)), "sports", List.of(sport)), false, "date", "time")
            .stream().filter(e -> List.of("win", "lose", "tie").contains(String.valueOf(str(e, "result")))).collect(Collectors.toList());
        JsonObject recs = new JsonObject();
        recs.add("overall", record("overall", "Overall", played));
        recs.add("conference", record("conference", "Conference", played.stream().filter(e -> "true".equals(str(e, "is_conference_event"))).collect(Collectors.toList())));
        for (String where : List.of("home", "away", "neutral"))
            recs.add(where, record(where, where.substring(0, 1).toUpperCase(Locale.US) + where.substring(1), played.stream().filter(e -> where.equals(str(e, "status"))).collect(Collectors.toList())));
        JsonObject streak = record("streak", "Streak", played);
        int n = 0;
        String last = played.isEmpty() ? null : str(played.get(played.size() - 1), "result");
        for (int i = played.size() - 1; i >= 0 && str(played.get(i), "result").equals(last); i--) n++;
        streak.addProperty("streak", n);
        streak.addProperty("content", last == null ? "" : last.substring(0, 1).toUpperCase(Locale.US) + n);
        recs.add("streak", streak);
        JsonObject out = new JsonObject();
        out.add("records", recs);
        out.addProperty("type", "season");
        return out;
    }

    private static JsonObject record(String type, String title, List<JsonObject> games) {
        int w = 0, l = 0, t = 0;
        for (JsonObject g : games) switch (str(g, "result")) { case "win" -> w++; case "lose" -> l++; default -> t++; }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("wins", w);
        o.addProperty("loses", l);
        o.addProperty("ties", t);
        o.addProperty("pct", games.isEmpty() ? ".000" : String.format(Locale.US, "%.3f", (w + t / 2.0) / games.size()).replaceFirst("^0", ""));
        o.addProperty("content", w + "-" + l + (t > 0 ? "-" + t : ""));
        return o;
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String html(String title, String image, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
            + "</title></head><body><h1>" + esc(title) + "</h1>" + (image != null ? "<img src=\"" + esc(image) + "\" alt=\"\" style=\"max-width:100%\">" : "")
            + (bodyHtml != null ? bodyHtml : "") + "</body></html>";
    }

    // ---- CUE (/cue/) ----
    // cue.json: [{api_key, ...the CUE data document}]; GET /cue/data/KEY answers the document without api_key.
    // POST /cue/score takes {serviceId, deviceId, score, triviaGameLastModified} and keeps each device's latest score;
    // POST /cue/leaderboard takes the same body and answers {rank, of} among the service's devices (equal scores share
    // a rank; 404 until the device has a score); POST /cue/user-details takes {name, email, phone, deviceId, serviceId}
    // from a device that has a score, checks the fields and keeps it.

    private final Map<String, Map<String, Integer>> scores = new ConcurrentHashMap<>();

    private void cueRoutes() {
        on("GET", "/cue/data/{}", (r, p) -> cueData(p[0]));
        on("GET", "/cue/data", (r, p) -> cueData(r.q("api_key")));
        on("POST", "/cue/score", (r, p) -> {
            String service = r.need("serviceId"), device = r.need("deviceId");
            int score;
            try { score = Integer.parseInt(r.need("score")); } catch (NumberFormatException e) { throw new Http(400, "Bad score"); }
            scores.computeIfAbsent(norm(service), k -> new ConcurrentHashMap<>()).put(device, score);
            received("cue_scores").add(r.body.deepCopy());
            return wrap(new JsonPrimitive("accepted"));
        });
        on("POST", "/cue/leaderboard", (r, p) -> {
            Map<String, Integer> board = scores.getOrDefault(norm(r.need("serviceId")), Map.of());
            Integer mine = board.get(r.need("deviceId"));
            if (mine == null) throw new Http(404, "No score for this device");
            JsonObject o = new JsonObject();
            o.addProperty("rank", 1 + board.values().stream().filter(s -> s > mine).count());
            o.addProperty("of", board.size());
            return o;
        });
        on("POST", "/cue/user-details", (r, p) -> {
            String name = r.need("name"), email = r.need("email"), phone = r.need("phone");
            if (!board(r).containsKey(r.need("deviceId"))) throw new Http(403, "No score for this device");
            if (name.trim().length() < 2 || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || phone.replaceAll("\\D", "").length() < 7)
                throw new Http(400, "Invalid form");
            received("cue_forms").add(r.body.deepCopy());
            return wrap(new JsonPrimitive("saved"));
        });
    }

    private Map<String, Integer> board(Req r) { return scores.getOrDefault(norm(r.need("serviceId")), Map.of()); }

    private JsonObject cueData(String key) {
        JsonObject d = need(find(list("cue"), "api_key", key), "CUE data").deepCopy();
        d.remove("api_key");
        return d;
    }
}
