// Stand-in for the school's backend, which can't be had: HTTPS server on 127.0.0.1:7081, routing, bearer-token auth, file store and web pages.
package schoolserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The school's backend as the teacher app sees it, kept in memory.
 * State is loaded from a seed (stubs/school-server/seed.json) and every reply is computed from it.
 * Tests and the start call {@link #reset()} or {@link #reset(String)}; the SMS code that Valicode
 * would have texted is logged and readable through {@link #lastSmsCode(String)}.
 */
public class SchoolServer {
    public static final int PORT = 7081;
    static final String HANDLE = "schoolserver.instance";
    static final String DEFAULT_HOST = "school-app.example:" + PORT;

    /** Starts the server from the seed file if it is not running, else reloads fresh state from it. */
    public static synchronized void reset() {
        reset(readSeed());
    }

    /** Same as {@link #reset()}, from the given seed text. */
    @SuppressWarnings("unchecked")
    public static synchronized void reset(String seedJson) {
        // The lock and the handle live in bootstrap classes, so every class loader (Robolectric's
        // sandboxes included) reaches the one running instance.
        Object h;
        synchronized (System.getProperties()) {
            h = System.getProperties().get(HANDLE);
            if (!(h instanceof Map)) {
                startNew(seedJson);
                return;
            }
        }
        ((Consumer<String>) ((Map<String, Object>) h).get("reset")).accept(seedJson);
    }

    private static void startNew(String seedJson) {
        SchoolServer s = new SchoolServer();
        s.load(seedJson);
        s.start();
        Map<String, Object> handle = new HashMap<>();
        handle.put("reset", (Consumer<String>) s::load);
        handle.put("sms", (Function<String, String>) s::smsCode);
        handle.put("stop", (Runnable) s::halt);
        System.getProperties().put(HANDLE, handle);
    }

    /** The last code Valicode made for this phone, or null. */
    @SuppressWarnings("unchecked")
    public static String lastSmsCode(String phone) {
        Object h = System.getProperties().get(HANDLE);
        return h instanceof Map ? ((Function<String, String>) ((Map<String, Object>) h).get("sms")).apply(phone) : null;
    }

    /** Stops the running instance, if any. */
    @SuppressWarnings("unchecked")
    public static synchronized void stop() {
        synchronized (System.getProperties()) {
            Object h = System.getProperties().get(HANDLE);
            if (h instanceof Map) ((Runnable) ((Map<String, Object>) h).get("stop")).run();
        }
    }

    /** Runs the server in the foreground: {@code java schoolserver.SchoolServer [seed.json]}. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) System.setProperty("school.seed", args[0]);
        reset();
        log("listening on 127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }

    static String readSeed() {
        Path p = Paths.get(System.getProperty("school.seed", "stubs/school-server/seed.json"));
        try {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed " + p.toAbsolutePath(), e);
        }
    }

    static void log(String s) {
        System.out.println("[school-server] " + s);
    }

    // ---------------------------------------------------------------- instance

    final Object lock = new Object();
    final SecureRandom random = new SecureRandom();
    HttpsServer http;
    ExecutorService pool;
    Path files;
    JSONObject db;
    final Map<String, String> tokens = new HashMap<>();        // access_token -> u_id
    final Map<String, String[]> smsCodes = new HashMap<>();    // phone -> {code, ticket, expiry}
    final Map<String, String> lastCodes = new HashMap<>();     // phone -> last code sent
    long lastTime;
    long seq;
    Api api;

    void start() {
        try {
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "school-server");
                t.setDaemon(true);
                return t;
            });
            http = HttpsServer.create(new InetSocketAddress(System.getProperty("school.bind", "127.0.0.1"), PORT), 50);
            http.setHttpsConfigurator(new HttpsConfigurator(tls()));
            http.setExecutor(pool);
            http.createContext("/", this::exchange);
            // Started from a daemon thread so the dispatcher thread is a daemon too and never
            // keeps a test JVM alive.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (BindException e) {
            pool.shutdownNow();
            throw new IllegalStateException("127.0.0.1:" + PORT + " is taken by a process other than this JVM's school server", e);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * TLS from the self-signed certificate that the build makes (pom.xml, keytool) for the names in
     * stubs/hosts; the test JVM trusts it through javax.net.ssl.trustStore.
     */
    static SSLContext tls() {
        Path p = Paths.get(System.getProperty("school.keystore", "target/school-server.p12"));
        char[] pass = "changeit".toCharArray();
        try (InputStream in = Files.newInputStream(p)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot read the server's key store " + p.toAbsolutePath(), e);
        }
    }

    void halt() {
        synchronized (System.getProperties()) {
            if (http != null) http.stop(0);
            if (pool != null) pool.shutdownNow();
            deleteTree(files);
            System.getProperties().remove(HANDLE);
        }
    }

    /** Replaces the whole state with the seed's; tokens, codes and uploads are dropped. */
    void load(String seedJson) {
        synchronized (lock) {
            JSONObject seed = JSON.parseObject(seedJson, Feature.OrderedField);
            resolveTimes(seed);
            db = seed;
            tokens.clear();
            smsCodes.clear();
            lastCodes.clear();
            seq = 100000;
            try {
                deleteTree(files);
                files = Files.createTempDirectory("school-server-files");
                files.toFile().deleteOnExit();
                for (Object o : arr(db, "files")) {
                    JSONObject f = (JSONObject) o;
                    write(f.getString("name"), f.getString("text").getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            api = new Api(this);
        }
    }

    String smsCode(String phone) {
        synchronized (lock) {
            return lastCodes.get(phone);
        }
    }

    // ---------------------------------------------------------------- state helpers

    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    /** Strictly increasing "now" in epoch ms, so every row written gets its own time for the cursors. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    String newId() {
        return String.valueOf(++seq);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static final Pattern REL = Pattern.compile("(now|today)((?:[+-]\\d+[dhm])*)");
    static final Pattern STEP = Pattern.compile("([+-]\\d+)([dhm])");

    /**
     * The seed writes times relative to loading: "now", "now-1d-2h", "now-30m" become epoch-ms
     * strings, and "today", "today+3d" become yyyy-MM-dd dates.
     */
    static void resolveTimes(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof String) e.setValue(resolveTime((String) e.getValue()));
                else resolveTimes(e.getValue());
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) instanceof String) a.set(i, resolveTime(a.getString(i)));
                else resolveTimes(a.get(i));
            }
        }
    }

    static String resolveTime(String v) {
        Matcher m = REL.matcher(v);
        if (!m.matches()) return v;
        long minutes = 0;
        Matcher st = STEP.matcher(m.group(2));
        while (st.find()) {
            long n = Long.parseLong(st.group(1));
            minutes += "d".equals(st.group(2)) ? n * 1440 : "h".equals(st.group(2)) ? n * 60 : n;
        }
        if ("now".equals(m.group(1))) return String.valueOf(System.currentTimeMillis() + minutes * 60000L);
        return LocalDate.now().plusDays(minutes / 1440).toString();
    }

    static long dayStart(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    // ---------------------------------------------------------------- HTTP

    /** One parsed request. Query and form keys are lower-cased: the backend matched them without case. */
    static class Req {
        String method, path, host, contentType;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Upload> uploads = new LinkedHashMap<>();
        byte[] body = new byte[0];
        String token, uuid;
        JSONObject user;

        /** A query or form value; null when absent, empty or the text "null". */
        String p(String key) {
            String v = query.get(key.toLowerCase());
            if (v == null) v = form.get(key.toLowerCase());
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String base() {
            return "https://" + host;
        }
    }

    static class Upload {
        String filename;
        byte[] data;
    }

    static class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;

        static Reply json(int status, Object o) {
            Reply r = new Reply();
            r.status = status;
            r.body = JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply of(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.type = type;
            r.body = body;
            return r;
        }
    }

    void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (lock) {
                reply = route(r);
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            JSONObject o = new JSONObject(true);
            o.put("resultCode", 500);
            o.put("resultMessage", "服务器错误: " + e);
            reply = Reply.json(500, o);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null || host.isEmpty() ? DEFAULT_HOST : host;
        parseQuery(ex.getRequestURI().getRawQuery(), r.query);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
        r.uuid = ex.getRequestHeaders().getFirst("uuid");
        r.body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        r.contentType = ct == null ? "" : ct.toLowerCase();
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(r.bodyText(), r.form);
        else if (r.contentType.startsWith("multipart/form-data")) parseMultipart(ct, r);
        return r;
    }

    static void parseQuery(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8").toLowerCase();
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.putIfAbsent(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body into text fields (form) and file parts (uploads). */
    static void parseMultipart(String contentType, Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                String key = name.group(1).toLowerCase();
                if (file.find()) {
                    Upload u = new Upload();
                    u.filename = file.group(1);
                    u.data = data;
                    if (!u.filename.isEmpty() || data.length > 0) r.uploads.put(key, u);
                } else {
                    r.form.putIfAbsent(key, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    Reply route(Req r) throws IOException {
        String p = r.path;
        if (p.equalsIgnoreCase("/OAuth/Token")) return api.token(r);
        if (p.regionMatches(true, 0, "/api/", 0, 5)) {
            String name = p.substring(5).toLowerCase();
            if (!Api.ANONYMOUS.contains(name)) {
                String uid = r.token == null ? null : tokens.get(r.token);
                r.user = uid == null ? null : api.user(uid);
                if (r.user == null) {
                    JSONObject o = new JSONObject(true);
                    o.put("resultCode", 999999);
                    o.put("resultMessage", "登录已失效，请重新登录");
                    return Reply.json(200, o);
                }
            }
            JSONObject o = api.call(name, r);
            if (o == null) {
                JSONObject nf = new JSONObject(true);
                nf.put("resultCode", 404);
                nf.put("resultMessage", "没有这个接口: " + p);
                return Reply.json(404, nf);
            }
            return Reply.json(200, o);
        }
        if (p.startsWith("/files/")) return file(p.substring(7));
        if (p.startsWith("/img/")) return image(p.substring(5));
        if (p.startsWith("/download/")) return apk();
        if (p.startsWith("/pages/")) {
            Reply page = new Pages(this, r).page(p.substring(7));
            if (page != null) return page;
        }
        return Reply.of(404, "text/html; charset=utf-8", Pages.html("没有找到", "<p>页面不存在。</p>"));
    }

    // ---------------------------------------------------------------- file store

    /** Stores an upload and returns its name relative to {@link #filesBase}. "a.pdf.txt" is stored as "a.pdf". */
    String store(Upload u) throws IOException {
        String name = u.filename == null ? "file" : u.filename.replaceAll(".*[/\\\\]", "");
        if (name.toLowerCase().endsWith(".txt") && name.substring(0, name.length() - 4).contains(".")) {
            name = name.substring(0, name.length() - 4);
        }
        name = randomHex(4) + "-" + name.replaceAll("[^\\w.\\-\\u4e00-\\u9fa5]", "_");
        write(name, u.data);
        return name;
    }

    void write(String name, byte[] data) throws IOException {
        Path f = files.resolve(name);
        Files.write(f, data);
        f.toFile().deleteOnExit();
    }

    String filesBase(Req r) {
        return r.base() + "/files/";
    }

    Reply file(String rawName) throws IOException {
        String name = URLDecoder.decode(rawName, "UTF-8");
        Path f = files.resolve(name).normalize();
        if (name.contains("/") || !f.startsWith(files) || !Files.isRegularFile(f)) {
            return Reply.of(404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        String type = URLConnection.getFileNameMap().getContentTypeFor(name);
        if (type == null) type = name.toLowerCase().endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        return Reply.of(200, type, Files.readAllBytes(f));
    }

    /** Banner pictures: a solid PNG in the banner's colour. */
    Reply image(String name) {
        String color = "#8899aa";
        for (Object s : arr(db, "schools")) {
            for (Object b : arr((JSONObject) s, "banners")) {
                JSONObject banner = (JSONObject) b;
                if (name.equals(banner.getString("imgPath")) && banner.getString("color") != null) color = banner.getString("color");
            }
        }
        return Reply.of(200, "image/png", png(320, 160, Integer.parseInt(color.substring(1), 16)));
    }

    Reply apk() {
        JSONObject app = db.getJSONObject("app");
        String text = "Placeholder release package of the teacher app, version " + app.getString("versionName")
                + " (" + app.getIntValue("version") + "), served by the school's stand-in backend.\n";
        return Reply.of(200, "application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    static void deleteTree(Path dir) {
        if (dir == null) return;
        File[] list = dir.toFile().listFiles();
        if (list != null) for (File f : list) f.delete();
        dir.toFile().delete();
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }
}
