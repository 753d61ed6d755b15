// Stand-in for the app's backend HTTP API (not the real server): serves on 127.0.0.1 every route the
// app's Retrofit interfaces name, with state in memory seeded from seed.json on the classpath.
package backend.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * The server: routing, token check, request log, multipart parsing and the OSS object store. Route
 * bodies live in {@link UserRoutes}, {@link ScanRoutes}, {@link SiteRoutes} and {@link MiscRoutes};
 * the state lives in {@link Store}.
 */
public final class BackendStub {
    public static final int OK = 200, TOKEN_EXPIRED = 4003, FAIL = 500;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One received request as tests see it. */
    public static final class Recorded {
        public final String method, path, query, body;
        public final Map<String, String> headers;

        Recorded(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    /** One multipart part. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A request handed to a route. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>(), params = new LinkedHashMap<>(), headers;
        public final byte[] body;
        /** The logged-in account, set for routes that need a token. */
        public JsonObject user;
        public String token;
        private JsonElement json;

        Req(String method, String path, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String q(String name) {
            String v = query.get(name);
            return v == null ? params.get(name) : v;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON; an empty or unparsable body gives an empty object. */
        public JsonElement json() {
            if (json == null) {
                try {
                    json = body.length == 0 ? new JsonObject() : JsonParser.parseString(text());
                    if (json == null || json.isJsonNull()) json = new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        public JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The body as a list of objects: a JSON array, or the array under one of the keys, or the object itself. */
        public List<JsonObject> list(String... keys) {
            JsonElement e = json();
            if (e.isJsonObject()) {
                for (String k : keys) {
                    JsonElement v = e.getAsJsonObject().get(k);
                    if (v != null && v.isJsonArray()) {
                        e = v;
                        break;
                    }
                }
            }
            List<JsonObject> out = new ArrayList<>();
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
            } else if (e.isJsonObject() && e.getAsJsonObject().size() > 0) {
                out.add(e.getAsJsonObject());
            }
            return out;
        }

        /** Multipart form parts by name (simple boundary split). */
        public Map<String, Part> parts() {
            Map<String, Part> out = new LinkedHashMap<>();
            String ct = header("content-type");
            if (ct == null || !ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) return out;
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return out;
            String boundary = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = null, file = null, type = null;
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase(Locale.ROOT);
                    if (l.startsWith("content-disposition")) {
                        name = attr(line, "name");
                        file = attr(line, "filename");
                    } else if (l.startsWith("content-type")) {
                        type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                String key = name == null ? "part" + out.size() : name;
                out.put(out.containsKey(key) ? key + out.size() : key, new Part(name, file, type, data));
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            int i = line.indexOf("; " + key + "=\"");
            if (i < 0) i = line.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = line.indexOf('"', i) + 1;
            return line.substring(s, line.indexOf('"', s));
        }
    }

    /** A route body: returns the JSON to send (an envelope from {@link #ok} / {@link #fail}), or a {@link Raw}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON-envelope answer. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Raw header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean auth;
        final Handler h;

        Route(String method, String pattern, boolean auth, Handler h) {
            this.method = method;
            this.segs = pattern.split("/");
            this.auth = auth;
            this.h = h;
        }

        boolean match(String m, String[] p, Map<String, String> params) {
            if (!method.equals(m) || p.length != segs.length) return false;
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) params.put(segs[i].substring(1, segs[i].length() - 1), p[i]);
                else if (!segs[i].equals(p[i])) return false;
            }
            return true;
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<Recorded> log = new CopyOnWriteArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    final Store store;

    private BackendStub(int port) throws IOException {
        store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        UserRoutes.register(this);
        ScanRoutes.register(this);
        SiteRoutes.register(this);
        MiscRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendStub start(int port) {
        try {
            BackendStub s = new BackendStub(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stub on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        return Collections.unmodifiableList(new ArrayList<>(log));
    }

    /** The requests whose path (without leading slash) equals the given one. */
    public List<Recorded> requests(String path) {
        List<Recorded> out = new ArrayList<>();
        for (Recorded r : log) if (r.path.equals(path)) out.add(r);
        return out;
    }

    /** The requests received and not yet answered. */
    public int inFlight() {
        return open.get();
    }

    public void clearRequests() {
        log.clear();
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to this phone (login, password recovery or carrier double validation), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** The text of the last picture code handed out, or null. */
    public String lastPicCode() {
        return store.lastPicCode();
    }

    /** Ends every session of the account, so its next call answers the token-expired code. */
    public void expireSessions(String phone) {
        synchronized (store) {
            store.closeSessions(store.account(phone, null));
        }
    }

    /** Logs the account in directly and returns its token (for tests that start past the login screen). */
    public String loginToken(String phone) {
        synchronized (store) {
            return store.openSession(store.account(phone, null));
        }
    }

    void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    void get(String pattern, Handler h) {
        route("GET", pattern, true, h);
    }

    void post(String pattern, Handler h) {
        route("POST", pattern, true, h);
    }

    // ---------------------------------------------------------------- envelopes

    public static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok(Object data) {
        return envelope(OK, "成功", data);
    }

    public static JsonObject ok() {
        return envelope(OK, "成功", null);
    }

    public static JsonObject okMsg(String msg, Object data) {
        return envelope(OK, msg, data);
    }

    public static JsonObject fail(String msg) {
        return envelope(FAIL, msg, null);
    }

    public static JsonObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            URI uri = ex.getRequestURI();
            String rawPath = uri.getRawPath();
            String path = decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Req req = new Req(method, path, headers, body);
            if (uri.getRawQuery() != null) {
                for (String kv : uri.getRawQuery().split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    req.query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
            String ct = headers.getOrDefault("content-type", "");
            boolean binary = ct.startsWith("image/") || ct.startsWith("multipart/") || ct.startsWith("application/octet-stream") || "PUT".equals(method);
            log.add(new Recorded(method, path, uri.getRawQuery(), binary ? "<" + body.length + " bytes " + ct + ">" : new String(body, StandardCharsets.UTF_8), headers));
            Object answer = dispatch(req);
            if (answer instanceof Raw) {
                Raw raw = (Raw) answer;
                raw.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
                send(ex, raw.status, raw.contentType, raw.body);
            } else {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", GSON.toJson(fail("服务器内部错误: " + t)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            open.decrementAndGet();
        }
    }

    /** Finds and runs the route for a request; also used for OSS callbacks aimed at this server. */
    Object dispatch(Req req) throws Exception {
        String[] segs = req.path.split("/");
        for (Route r : routes) {
            Map<String, String> params = new LinkedHashMap<>();
            if (r.match(req.method, segs, params)) {
                req.params.putAll(params);
                if (r.auth) {
                    req.token = req.header("token");
                    synchronized (store) {
                        req.user = store.session(req.token);
                    }
                    if (req.user == null) return fail(TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
                synchronized (store) {
                    return r.h.handle(req);
                }
            }
        }
        // A GET or HEAD for a key that was never stored falls through to the JSON 404 envelope at
        // the end. OSS answers a missing key with an XML NoSuchKey error.
        if ("PUT".equals(req.method) || ("GET".equals(req.method) || "HEAD".equals(req.method)) && store.ossObject(req.path) != null) {
            return oss(req);
        }
        if (segs.length > 2 && !req.params.containsKey("_base")) { // a base URL with a context path: try without its first segment
            Req inner = new Req(req.method, req.path.substring(req.path.indexOf('/') + 1), req.headers, req.body);
            inner.query.putAll(req.query);
            inner.params.put("_base", segs[0]);
            Object a = dispatch(inner);
            if (!(a instanceof Raw) || ((Raw) a).status != 404) return a;
        }
        return new Raw(404, "application/json;charset=utf-8",
                GSON.toJson(fail(404, "接口不存在: " + req.method + " /" + req.path)).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- OSS object store

    /** PUT stores an object under its path ("bucket/key", or "key" with the bucket in the Host name); GET reads it back. */
    private Object oss(Req req) throws Exception {
        // This stub checks no Authorization signature on PUT, GET or HEAD. OSS rejects unsigned
        // requests unless the bucket grants anonymous access.
        synchronized (store) {
            if (!"PUT".equals(req.method)) {
                byte[] data = store.ossObject(req.path);
                // The reply type is always application/octet-stream because only the bytes are
                // stored. OSS returns the Content-Type that was sent with the upload.
                return new Raw(200, "application/octet-stream", "HEAD".equals(req.method) ? new byte[0] : data);
            }
            String etag = Store.md5Hex(req.body).toUpperCase(Locale.ROOT);
            store.putOssObject(req.path, req.body);
            Raw raw = new Raw(200, "application/json;charset=utf-8", new byte[0]).header("ETag", "\"" + etag + "\"")
                    .header("x-oss-request-id", Store.id("OSS")).header("x-oss-hash-crc64ecma", Store.crc64(req.body));
            String cb = req.header("x-oss-callback");
            if (cb == null || cb.isEmpty()) return raw;
            JsonObject callback = JsonParser.parseString(b64(cb)).getAsJsonObject();
            JsonObject vars = new JsonObject();
            String cv = req.header("x-oss-callback-var");
            if (cv != null && !cv.isEmpty()) vars = JsonParser.parseString(b64(cv)).getAsJsonObject();
            String host = req.header("host") == null ? "" : req.header("host");
            String bucket = req.path.contains("/") ? req.path.substring(0, req.path.indexOf('/')) : host.split("\\.")[0];
            String object = req.path.contains("/") ? req.path.substring(req.path.indexOf('/') + 1) : req.path;
            String mime = req.header("content-type") == null ? "application/octet-stream" : req.header("content-type");
            String template = Store.str(callback, "callbackBody");
            template = template.replace("\\\"", "\"");
            String bodyText = template.replace("${bucket}", q(bucket)).replace("${object}", q(object)).replace("${etag}", q(etag))
                    .replace("${size}", String.valueOf(req.body.length)).replace("${mimeType}", q(mime));
            for (Map.Entry<String, JsonElement> e : vars.entrySet()) {
                bodyText = bodyText.replace("${" + e.getKey() + "}", q(e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
            }
            bodyText = bodyText.replaceAll("\\$\\{[^}]*\\}", "\"\"");
            JsonObject record = new JsonObject();
            record.addProperty("object", req.path);
            record.addProperty("callbackUrl", Store.str(callback, "callbackUrl"));
            record.addProperty("body", bodyText);
            record.add("vars", vars);
            store.ossCallbacks.add(record);
            String url = Store.str(callback, "callbackUrl");
            Object answer = ok();
            URI target = url.isEmpty() ? null : URI.create(url.contains("://") ? url : "http://" + url);
            if (target != null && target.getPort() == port() && target.getHost() != null
                    && (target.getHost().equals("127.0.0.1") || target.getHost().equals("localhost"))) {
                String p = target.getPath() == null ? "" : target.getPath().replaceAll("^/+", "");
                Map<String, String> h = new LinkedHashMap<>();
                h.put("content-type", "application/json");
                Req inner = new Req("POST", p, h, bodyText.getBytes(StandardCharsets.UTF_8));
                log.add(new Recorded("POST", p, null, bodyText, h));
                answer = dispatch(inner);
            }
            byte[] out = answer instanceof JsonElement ? GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8) : new byte[0];
            boolean good = answer instanceof JsonObject && ((JsonObject) answer).has("code") && ((JsonObject) answer).get("code").getAsInt() == OK;
            if (!good) out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>CallbackFailed</Code><Message>"
                    + (answer instanceof JsonObject && ((JsonObject) answer).has("msg") ? ((JsonObject) answer).get("msg").getAsString() : "callback failed")
                    + "</Message><RequestId>" + raw.headers.get("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
            Raw withBody = new Raw(good ? 200 : 203, good ? "application/json;charset=utf-8" : "application/xml", out); // 203: object stored, callback failed
            withBody.headers.putAll(raw.headers);
            return withBody;
        }
    }

    private static String q(String s) {
        return GSON.toJson(s);
    }

    private static String b64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s; // sent as plain JSON
        }
    }

    // ---------------------------------------------------------------- io helpers

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Starts on the port from args[0], or system property backend.port (default 0), and prints the URL. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        BackendStub s = start(port);
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
