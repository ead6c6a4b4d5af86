// Stand-in for the app's servers: api.service.example, service.example, api.media-host.example, api.app.example,
// api.noticeboard.example, the cdn hosts and the Aliyun OSS endpoint, as one small HTTP server on 127.0.0.1. The app
// reaches it through RetrofitUrlManager's global domain (scheme, host and port rewritten, path and query kept), so it
// routes by path alone. State lives in memory, seeded from /standin/server/data.json at each start.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StandInServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    /** Stored files (uploads, OSS objects, posters, seeded images) by path without the leading slash. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    private StandInServer(HttpServer http, ExecutorService pool, JsonObject seed) {
        this.http = http;
        this.pool = pool;
        this.api = new Api(this, seed);
        seedFiles(seed);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with state freshly read from the data file. */
    public static StandInServer start(int port) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/server/data.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer server = new StandInServer(http, pool, seed);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** A deep copy of the whole state; "files" lists the stored files with their size and type. */
    public synchronized JsonObject snapshot() {
        JsonObject copy = api.state.deepCopy();
        JsonObject list = new JsonObject();
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            JsonObject info = new JsonObject();
            info.addProperty("size", f.getValue().length);
            info.addProperty("contentType", fileTypes.get(f.getKey()));
            list.add(f.getKey(), info);
        }
        copy.add("files", list);
        return copy;
    }

    // ---- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            // the raw target: URI would read a path starting with "//" as a host
            String target = ex.getRequestURI().toString(), query = null;
            if (target.contains("?")) {
                query = target.substring(target.indexOf('?') + 1);
                target = target.substring(0, target.indexOf('?'));
            }
            String path = URLDecoder.decode(target.replace("+", "%2B"), "UTF-8").replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (method.equals("PUT")) {
                ossPut(ex, path, body, type);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                get(ex, path, form(query));
            } else {
                JsonObject reply;
                synchronized (this) {
                    reply = type != null && type.startsWith("multipart/form-data")
                            ? upload(path, multipart(type, body))
                            : api.call(path, form(new String(body, StandardCharsets.UTF_8)));
                }
                int status = reply == null ? 404 : 200;
                if (reply == null) reply = Api.fail(404, "not found: " + path);
                send(ex, status, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Api.fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> f = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return f;
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) f.put(URLDecoder.decode(pair, "UTF-8"), "");
                else f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return f;
    }

    // ---- multipart uploads: upload/media (file or file[] parts), upload/avatar (file part)

    private static class Part {
        String name, filename, type;
        byte[] data;
    }

    private JsonObject upload(String path, List<Part> parts) {
        if (!path.equals("upload/media") && !path.equals("upload/avatar")) return null;
        String token = null;
        for (Part p : parts) if (p.name.equals("token")) token = new String(p.data, StandardCharsets.UTF_8);
        JsonObject me = api.userByToken(token);
        if (me == null) return Api.fail(1002, "身份验证过期，请重新登录");
        String folder = path.equals("upload/avatar") ? "avatar/" : "img/";
        List<String> urls = new ArrayList<>();
        for (Part p : parts) {
            if (p.filename == null || !(p.name.equals("file") || p.name.equals("file[]"))) continue;
            int dot = p.filename.lastIndexOf('.');
            String key = folder + Api.text(me, "id") + "/" + UUID.randomUUID().toString().replace("-", "")
                    + (dot >= 0 ? p.filename.substring(dot) : ".png");
            store(key, p.data, p.type == null ? "application/octet-stream" : p.type);
            urls.add(Api.text(api.state, "cdn") + key);
        }
        if (urls.isEmpty()) return Api.fail(1, "没有上传文件");
        if (path.equals("upload/avatar")) return Api.ok("avatar", urls.get(0));
        JsonArray media = new JsonArray();
        for (String u : urls) media.add(u);
        return Api.ok("media", media);
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private static List<Part> multipart(String contentType, byte[] body) {
        String boundary = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 >= body.length || body[start] == '-') break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = group(NAME, head);
            p.filename = group(FILENAME, head);
            p.type = group(TYPE, head);
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);   // the CRLF before the next delimiter is not data
            if (p.name != null) parts.add(p);
            at = next;
        }
        return parts;
    }

    private static String group(Pattern p, String s) {
        Matcher m = p.matcher(s);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- Aliyun OSS PutObject: path style /bucket/key (an IP endpoint) or virtual host bucket.host/key

    private synchronized void ossPut(HttpExchange ex, String path, byte[] body, String type) throws IOException {
        JsonObject sts = api.stsBySecurityToken(ex.getRequestHeaders().getFirst("x-oss-security-token"));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        // Only the AccessKeyId before the colon is compared, and the signature after it is never
        // checked, so any signature passes here. Aliyun OSS instead recomputes the HMAC signature
        // over the request and answers 403 SignatureDoesNotMatch when it differs.
        if (sts == null || auth == null || !auth.startsWith("OSS " + Api.text(sts, "AccessKeyId") + ":")) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The security token you provided is invalid.</Message><RequestId>" + requestId
                    + "</RequestId><HostId>127.0.0.1</HostId></Error>";
            send(ex, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String bucket = Api.text(api.state.getAsJsonObject("oss"), "bucket");
        String host = ex.getRequestHeaders().getFirst("Host");
        String key = path;
        if ((host == null || !host.startsWith(bucket + ".")) && path.startsWith(bucket + "/")) key = path.substring(bucket.length() + 1);
        // A Content-MD5 request header is ignored, and the body is stored exactly as sent. Aliyun
        // OSS instead rejects an upload whose body does not match that digest.
        store(key, body, type == null ? "application/octet-stream" : type);
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02X", b));
            ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        send(ex, 200, "application/xml", new byte[0]);
    }

    // ---- GET: stored files, then the WebView pages

    synchronized void store(String key, byte[] data, String type) {
        files.put(key, data);
        fileTypes.put(key, type);
    }

    private void get(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        byte[] data;
        String type;
        String page;
        synchronized (this) {
            data = files.get(path);
            type = fileTypes.get(path);
            page = data == null ? page(path, query) : null;
        }
        if (data != null) send(ex, 200, type, data);
        else if (page != null) send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        else send(ex, 404, "text/html; charset=utf-8", html("404", "没有这个页面").getBytes(StandardCharsets.UTF_8));
    }

    /** h5/jifen, h5/aboutUs, h5/almanac, h5/recruit/{id}, h5/user/{id}, pages/case/view?id=: "title - subtitle". */
    private String page(String path, Map<String, String> query) {
        JsonObject state = api.state;
        String tail = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("h5/jifen")) {
            JsonObject me = api.userByToken(query.get("token"));
            return me == null ? html("积分商城 - 魔豆圈", "身份验证过期，请重新登录")
                    : html("积分商城 - 魔豆圈", Api.text(me, "nickname") + "的积分：" + Api.toInt(Api.text(me, "points")));
        }
        if (path.equals("h5/aboutUs")) {
            JsonObject about = state.getAsJsonObject("pages").getAsJsonObject("aboutUs");
            return html(Api.text(about, "title"), Api.text(about, "text"));
        }
        if (path.equals("h5/almanac")) {
            JsonObject almanac = state.getAsJsonObject("almanac");
            JsonObject today = almanac.getAsJsonObject("today");
            StringBuilder text = new StringBuilder("宜：");
            for (JsonElement g : almanac.getAsJsonArray("goodList")) text.append(Api.text(g.getAsJsonObject(), "name")).append(' ');
            text.append(" 忌：");
            for (JsonElement b : almanac.getAsJsonArray("badList")) text.append(Api.text(b.getAsJsonObject(), "name")).append(' ');
            return html("老黄历 - 农历" + Api.text(today, "iMonthCn") + Api.text(today, "iDayCn"), text.toString().trim());
        }
        if (path.startsWith("h5/recruit/")) {
            JsonObject rc = byId(state, "recruits", tail);
            if (rc == null || !(Api.text(rc, "status").equals("1") || Api.text(rc, "status").equals("2"))) return html("通告不存在 - 魔豆圈", "");
            return html(Api.text(rc, "title") + " - " + Api.text(rc, "employer"), Api.text(rc, "city") + " " + Api.text(rc, "startDay")
                    + " 至 " + Api.text(rc, "endDay") + "。" + Api.text(rc, "descr"));
        }
        if (path.startsWith("h5/user/")) {
            JsonObject u = byId(state, "users", tail);
            if (u == null) return html("用户不存在 - 魔豆圈", "");
            return html(Api.text(u, "nickname") + " - 魔豆圈", Api.text(u.getAsJsonObject("resume"), "intro"));
        }
        if (path.equals("pages/case/view")) {
            JsonObject c = byId(state, "cases", query.get("id"));
            if (c == null) return html("案例不存在 - 魔豆圈", "");
            return html(Api.text(c, "title") + " - " + Api.text(c, "company"), Api.text(c, "text"));
        }
        return null;
    }

    private static JsonObject byId(JsonObject state, String collection, String id) {
        for (JsonElement e : state.getAsJsonArray(collection)) if (Api.text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- placeholder images for the picture URLs the data file names

    private static final Pattern IMAGE_URL = Pattern.compile("http://[^/]+/(.+\\.(png|jpg|jpeg))");
    private static final Pattern APK_URL = Pattern.compile("http://[^/]+/(.+\\.apk)");

    private void seedFiles(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) seedFiles(m.getValue());
        else if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) seedFiles(item);
        else if (e.isJsonPrimitive()) {
            Matcher m = IMAGE_URL.matcher(e.getAsString());
            if (m.matches()) store(m.group(1), png(64, 64, m.group(1).hashCode()), "image/png");
            // the update APK that version/android names: an empty zip stands in for it
            Matcher apk = APK_URL.matcher(e.getAsString());
            if (apk.matches()) store(apk.group(1), new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                    "application/vnd.android.package-archive");
        }
    }

    /** A w x h PNG of one solid colour. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16 | 0x40);
                    row[2 + x * 3] = (byte) (rgb >> 8 | 0x40);
                    row[3 + x * 3] = (byte) (rgb | 0x40);
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});   // 8-bit RGB, no interlace
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
