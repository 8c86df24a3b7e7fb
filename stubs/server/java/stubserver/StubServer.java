/*
 * Stand-in for the app's back end, which is not here: the server behind care/ApiService (newer
 * generation, Retrofit) and utils/net/NetHttpClient (older generation, /json/*.html). A plain
 * in-process HTTP server on 127.0.0.1 over a small sample store read from stubs/server/data; it
 * answers the endpoints the app calls in the JSON shapes their response beans parse. It is a
 * stand-in, not a rebuild of that back end.
 *
 * Use: StubServer.start() (from tests and the start runner) binds a free port, sets the system
 * property dg11.server to its base URL ("http://127.0.0.1:PORT/"), which ApiGenerator and
 * NetHttpClient then use, and returns it; StubServer.stop() stops it and puts the
 * property back as it was.
 */
package stubserver;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StubServer {

    public static final String PROPERTY = "dg11.server";
    static final String DATA_DIR = "stubs/server/data";
    /** The setting as it was before start(), put back by stop(). */
    private static String before;
    private static boolean running;

    /** One small solid PNG, served for every picture the data names (but a .gif) and for the image captcha. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPwmvCIJMQwqmFUw/DVAABy2bwQ2TJ7BgAAAABJRU5ErkJggg==");
    /** One small solid GIF (16x16, the PNG's blue, one frame), served for pictures named .gif, which the app loads as a GIF. */
    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhEAAQAPAAAEqQ4kqQ4iwAAAAAEAAQAEACDoSPqcvtD6OctNqLsz4FADs=");

    interface Route {
        Object answer(Req r);
    }

    /** Keeps null fields ("obj": null), which the older generation's replies must carry. */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Map<String, Route> routes = new HashMap<>();
    static JsonObject db;
    static String base;
    private static HttpServer server;
    private static final Map<String, JsonObject> sessions = new HashMap<>();
    private static int nextId = 1000;

    private StubServer() {
    }

    /** Starts the stand-in on a free port of 127.0.0.1 with a fresh store; returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                db = load(new File(DATA_DIR));
                sessions.clear();
                nextId = 1000;
                routes.clear();
                ShopRoutes.add();
                AccountRoutes.add();
                CommunityRoutes.add();
                OldRoutes.add();
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        if (!running) {
            running = true;
            before = System.getProperty(PROPERTY);
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (running) {
            running = false;
            if (before == null) {
                System.clearProperty(PROPERTY);
            } else {
                System.setProperty(PROPERTY, before);
            }
        }
    }

    /** Reads every data/*.json into one object; "{base}" becomes the server's URL, "b64:text" the Base64 the app sends. */
    private static JsonObject load(File dir) throws IOException {
        JsonObject all = new JsonObject();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data in " + dir.getAbsolutePath());
        }
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{base}", base);
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                all.add(e.getKey(), encoded(e.getValue()));
            }
        }
        return all;
    }

    private static JsonElement encoded(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                f.setValue(encoded(f.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, encoded(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("b64:")) {
            return new JsonPrimitive(b64(e.getAsString().substring(4)));
        }
        return e;
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (UploadRoutes.answer(ex)) {
            return;
        }
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Req r;
            synchronized (StubServer.class) {
                r = new Req(ex);
            }
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Route route = routes.get(path);
            Object answer;
            // Every /img/ path gets one of two fixed pictures, chosen only by a .gif ending,
            // whatever file it names, so no picture needs to exist in the store. The captcha image
            // drawn here carries no code.
            if (path.startsWith("/img/") || path.equals("/code.images")) {
                answer = path.endsWith(".gif") ? GIF : PNG;
            } else if (route == null) {
                answer = fail("接口不存在：" + path);
            } else {
                synchronized (StubServer.class) {
                    answer = route.answer(r);
                }
            }
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = answer == GIF ? "image/gif" : "image/png";
            } else {
                out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
            if (r.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + r.newSession + "; Path=/");
            }
        } catch (RuntimeException e) {
            out = GSON.toJson(fail("服务器错误：" + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A request: its form/query fields, its session (by the token field or the JSESSIONID cookie). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final JsonObject session;
        String newSession;

        private Req(Req from) {
            p.putAll(from.p);
            session = from.session;
        }

        /** A copy with one field set (to ask the store the same question with one filter changed). */
        Req with(String k, String v) {
            Req c = new Req(this);
            c.p.put(k, v);
            return c;
        }

        Req without(String... keys) {
            Req c = new Req(this);
            for (String k : keys) {
                c.p.remove(k);
            }
            return c;
        }

        Req(HttpExchange ex) throws IOException {
            fields(ex.getRequestURI().getRawQuery());
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            fields(buf.toString("UTF-8"));
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            String sid = cookie != null && cookie.contains("JSESSIONID=") ? cookie.replaceAll(".*JSESSIONID=([^;]*).*", "$1") : null;
            JsonObject s = sessions.get(s("token"));
            if (s == null && sid != null) {
                s = sessions.get(sid);
            }
            if (s == null) {
                newSession = "S" + Long.toHexString(System.nanoTime());
                s = new JsonObject();
                s.addProperty("id", newSession);
                sessions.put(newSession, s);
            }
            session = s;
        }

        private void fields(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The first non-empty field of those named, or "". */
        String s(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty() && !"null".equals(v)) {
                    return v;
                }
            }
            return "";
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int dflt) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The signed-in user, or null. */
        JsonObject user() {
            return session.has("userId") ? find("users", "id", str(session, "userId")) : null;
        }

        void login(JsonObject u) {
            session.addProperty("userId", str(u, "id"));
        }

        void logout() {
            session.remove("userId");
        }
    }

    // ---- answers ----

    static JsonObject ok(Object obj) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("reCode", 200);
        o.addProperty("message", "操作成功");
        o.add("obj", json(obj));
        o.add("id", JsonNull.INSTANCE);
        o.addProperty("script", false);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = ok(null);
        o.addProperty("success", false);
        o.addProperty("reCode", 10002);
        o.addProperty("message", message);
        return o;
    }

    /** The app's "please log in" answer (reCode 10001 sends the older screens to login). */
    static JsonObject needLogin() {
        JsonObject o = fail("请先登录");
        o.addProperty("reCode", 10001);
        return o;
    }

    static JsonObject missing(String what) {
        return fail("缺少参数：" + what);
    }

    /** The answer for an unknown id: the message when one of the fields was sent, else "missing" for the first. */
    static JsonObject unknown(Req r, String message, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return fail(message);
            }
        }
        return missing(keys[0]);
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    // ---- store helpers ----

    static JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    static JsonObject conf(String name) {
        return db.getAsJsonObject("config").getAsJsonObject(name);
    }

    static JsonElement confAny(String name) {
        return db.getAsJsonObject("config").get(name);
    }

    static JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray where(String table, Predicate<JsonObject> test) {
        return filter(table(table), test);
    }

    static JsonArray filter(JsonArray from, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonArray map(JsonArray from, java.util.function.Function<JsonObject, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            out.add(f.apply(e.getAsJsonObject()));
        }
        return out;
    }

    static JsonArray sorted(JsonArray from, Comparator<JsonObject> order) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : from) {
            l.add(e.getAsJsonObject());
        }
        l.sort(order);
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    static boolean remove(String table, Predicate<JsonObject> test) {
        JsonArray t = table(table);
        boolean any = false;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (test.test(t.get(i).getAsJsonObject())) {
                t.remove(i);
                any = true;
            }
        }
        return any;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int count(JsonObject o, String key) {
        return (int) num(o, key);
    }

    static int sum(JsonArray a, String key) {
        int s = 0;
        for (JsonElement e : a) {
            s += count(e.getAsJsonObject(), key);
        }
        return s;
    }

    static void bump(JsonObject o, String key, int by) {
        o.addProperty(key, Math.max(0, count(o, key) + by));
    }

    /** A copy of o with only the fields named (those it has). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o != null && o.has(k)) {
                out.add(k, o.get(k).deepCopy());
            }
        }
        return out;
    }

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonObject with(JsonObject o, Object... kv) {
        JsonObject c = o.deepCopy();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            c.add((String) kv[i], json(kv[i + 1]));
        }
        return c;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            a.add(json(i));
        }
        return a;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** Adds v to or removes it from the user's list field; returns whether it is now in. */
    static boolean toggle(JsonObject o, String field, String v, boolean in) {
        if (!o.has(field)) {
            o.add(field, new JsonArray());
        }
        JsonArray a = o.getAsJsonArray(field);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(v)) {
                a.remove(i);
            }
        }
        if (in) {
            a.add(v);
        }
        return in;
    }

    static JsonArray list(JsonObject o, String field) {
        if (!o.has(field)) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        String k = keyword.toLowerCase();
        for (String f : fields) {
            if (str(o, f).toLowerCase().contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** A page of items by the request's page (from 1) and pageSize: {pageNo, hasNext, dateObj, data}. */
    static JsonObject page(JsonArray all, Req r) {
        int page = Math.max(1, r.i("page", r.i("pageNo", 1)));
        int size = Math.max(1, r.i("pageSize", r.i("pagesize", r.i("rows", 10))));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageNo", page);
        o.addProperty("hasNext", page * size < all.size());
        o.add("dateObj", JsonNull.INSTANCE);
        o.add("data", data);
        return o;
    }

    static String newId(String prefix) {
        return prefix + (++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static void route(Route r, String... paths) {
        for (String p : paths) {
            routes.put(p, r);
        }
    }
}
