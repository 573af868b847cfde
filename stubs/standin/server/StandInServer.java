// Stand-in for the kcube backend, which can't be reached: a small working HTTP server (JDK HttpServer +
// Gson) that keeps the app's data in memory. Only the URL path matters; every JSON route answers HTTP 200
// with {"code":"200","msg":...,"data":...}. Payments are never completed (see ShopApi).
package standin.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts an HttpServer on the loopback address, with a pool of four daemon threads, and sends each
 * request through serve by its path after repeated slashes and a trailing slash are removed. Paths
 * under /upload/ return stored bytes: names starting with "seed" fall back to a built-in PNG, and
 * anything else gets a 404. /news/N.html, /product/N.html and a few fixed paths are rendered as
 * small HTML pages from the store. Every other path looks up a Handler that UserApi, ShopApi or
 * ClinicApi registered. Before a handler runs, decode fills the Req from the body: multipart parts
 * become files or params, and a JSON body or a form "data" field (plain JSON, or decoded with
 * "key" through Crypto.decodeData) is flattened into string params. Handlers, page rendering,
 * upload lookups and the test hooks all hold the store's monitor, and any "/upload/" string in the
 * answer is made absolute with the request's Host header.
 */
public final class StandInServer {
    /** One endpoint: reads the decoded request, returns the whole JSON answer. */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** A file part of a multipart request. */
    static final class FilePart {
        final String filename;
        final String type;
        final byte[] bytes;

        FilePart(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A decoded request: flat string params ("", "null" and null dropped), files and the base URL. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, FilePart> files = new HashMap<>();
        String base;
        String path;

        String get(String key) {
            return p.get(key);
        }

        String or(String key, String def) {
            return p.getOrDefault(key, def);
        }

        String need(String key) {
            String v = p.get(key);
            if (v == null) {
                throw new Store.Fail("201", "缺少参数 " + key);
            }
            return v;
        }

        int num(String key, int def) {
            return Store.toInt(p.get(key), def);
        }

        int pageNum() {
            return Math.max(1, num("pageNum", 1));
        }

        int pageSize() {
            return num("pageSize", 10);
        }

        void put(String key, String value) {
            if (value != null && !value.isEmpty() && !value.equals("null")) {
                p.put(key, value);
            }
        }
    }

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==";

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final ShopApi shop;

    private StandInServer(int port) throws IOException {
        store = Store.load();
        new UserApi(store).register(routes);
        shop = new ShopApi(store);
        shop.register(routes);
        new ClinicApi(store).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in server: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("kcube stand-in server on http://127.0.0.1:" + s.port());
    }

    // ---- hooks for tests only ----

    /** Marks an order paid (by orderId or orderNum), as the payment provider's callback would. */
    public void markOrderPaid(String orderIdOrNum) {
        synchronized (store) {
            shop.markPaid(order(orderIdOrNum));
        }
    }

    /** Marks a paid order shipped (state 2), as the merchant back office would. */
    public void markOrderShipped(String orderIdOrNum) {
        synchronized (store) {
            shop.markShipped(order(orderIdOrNum));
        }
    }

    /** The last verification code issued for a phone (null if none). */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    private JsonObject order(String idOrNum) {
        JsonObject o = store.find("orders", "orderId", idOrNum);
        o = o != null ? o : store.find("orders", "orderNum", idOrNum);
        if (o == null) {
            throw new IllegalArgumentException("no order " + idOrNum);
        }
        return o;
    }

    // ---- envelopes ----

    static JsonObject ok(Object data) {
        return ok("success", data);
    }

    static JsonObject ok(String msg, Object data) {
        return Store.obj("code", "200", "msg", msg, "data", data);
    }

    static JsonObject done(String msg) {
        return ok(msg, "");
    }

    static JsonObject fail(String code, String msg) {
        return Store.obj("code", code, "msg", msg);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null && !host.isEmpty() ? host : "127.0.0.1:" + port());
            if (path.startsWith("/upload/")) {
                serveUpload(ex, path.substring("/upload/".length()));
                return;
            }
            Req r = new Req();
            r.base = base;
            r.path = path;
            parseForm(ex.getRequestURI().getRawQuery(), r);
            String html = page(path, r);
            if (html != null) {
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            JsonElement out;
            if (h == null) {
                out = fail("404", "no such path: " + path);
            } else {
                String error = decode(ex, r);
                if (error != null) {
                    out = fail("400", error);
                } else {
                    try {
                        synchronized (store) {
                            out = h.handle(r);
                        }
                    } catch (Store.Fail f) {
                        out = fail(f.code, f.getMessage());
                    }
                }
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + codeOf(out));
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(absolute(out, base));
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 200, "application/json;charset=utf-8",
                        ("{\"code\":\"500\",\"msg\":\"服务器内部错误\"}").getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        }
    }

    private static String codeOf(JsonElement out) {
        return out.isJsonObject() ? Store.s(out.getAsJsonObject(), "code") : "?";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(name);
        }
        if (u != null) {
            send(ex, 200, u.type, u.bytes);
        } else if (name.startsWith("seed")) {
            send(ex, 200, "image/png", Base64.getDecoder().decode(PNG)); // placeholder for seed pictures
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Copy of the answer with stored image paths ("/upload/...") made absolute for this host. */
    static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), absolute(en.getValue(), base));
            }
            return out;
        } else if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(absolute(x, base));
            }
            return out;
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/upload/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    // ---- request decoding (T1 JSON, T2 data+key AES/RSA, T3 plain data, T4 empty, T5 multipart) ----

    /** Fills r from the body; returns an error message when the body can't be read. */
    private static String decode(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!m.find()) {
                return "multipart 请求缺少 boundary";
            }
            parseMultipart(body, m.group(1), r);
            return null;
        }
        if (type.contains("json") || text.startsWith("{")) {
            return text.isEmpty() ? null : putJson(text, r);
        }
        Req form = new Req();
        parseForm(text, form);
        String data = form.p.remove("data");
        String key = form.p.remove("key");
        r.p.putAll(form.p);
        if (data == null) {
            return null;
        }
        if (data.trim().startsWith("{")) {
            return putJson(data, r);
        }
        String json = Crypto.decodeData(data, key);
        return json == null ? "无法解密请求数据 data" : putJson(json, r);
    }

    private static String putJson(String text, Req r) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                return "请求数据不是 JSON 对象";
            }
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (!v.isJsonNull()) {
                    r.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            return null;
        } catch (RuntimeException ex) {
            return "请求数据不是合法 JSON";
        }
    }

    private static void parseForm(String text, Req r) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                r.put(k, v);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip CRLF (or the closing "--")
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, blank, start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = header(head, "name=\"([^\"]*)\"");
                String filename = header(head, "filename=\"([^\"]*)\"");
                if (name != null && filename != null) {
                    String ctype = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                    r.files.put(name, new FilePart(filename, ctype == null ? "application/octet-stream" : ctype.trim(), content));
                } else if (name != null) {
                    r.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int k = 0; k < pat.length; k++) {
                if (data[i + k] != pat[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- web pages opened in the app's WebView (static stand-ins) ----

    private String page(String path, Req r) {
        String title;
        StringBuilder body = new StringBuilder();
        Matcher m = Pattern.compile("/(news|product)/(\\d+)\\.html").matcher(path);
        synchronized (store) {
            if (m.matches()) {
                JsonObject o = m.group(1).equals("news") ? store.find("news", "newId", m.group(2))
                        : store.find("products", "productId", m.group(2));
                if (o == null) {
                    return null;
                }
                title = o.has("newTitle") ? Store.s(o, "newTitle") : Store.s(o, "productName");
                body.append("<p>").append(esc(o.has("newTitle") ? Store.s(o, "newBriefIntroduction") : Store.s(o, "productIntro"))).append("</p>");
                for (JsonElement e : Store.a(o, "productParameter")) {
                    body.append("<p>").append(esc(Store.s(e.getAsJsonObject(), "name"))).append("：")
                            .append(esc(Store.s(e.getAsJsonObject(), "value"))).append("</p>");
                }
            } else if (path.equals("/app/goods/getMyEarnings")) {
                title = "我的收益";
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject b : store.where("bills", o -> Store.s(o, "userId").equals(r.or("userId", ""))
                        && Store.s(o, "billType").equals("3"))) {
                    sum = sum.add(Store.dec(Store.s(b, "money")));
                    body.append("<p>").append(esc(Store.s(b, "time"))).append(" ").append(esc(Store.s(b, "billDesc")))
                            .append(" +").append(Store.s(b, "money")).append("</p>");
                }
                body.insert(0, "<h3>累计收益 " + Store.money(sum) + "</h3>");
            } else if (path.equals("/h5/share.html")) {
                JsonObject u = store.find("users", "userId", r.get("userId"));
                title = "邀请好友";
                body.append("<p>").append(esc(u == null ? "好友" : Store.s(u, "userNickname")))
                        .append(" 邀请您注册 kcube，邀请码 ").append(u == null ? "" : Store.s(u, "userId")).append("</p>");
            } else {
                Map<String, String> fixed = Map.of("/page/agreement.html", "用户服务协议", "/usege.html", "隐私政策",
                        "/page/isEquityFwxyBig.jsp", "会员服务协议", "/page/ruzhu.jsp", "商家入驻协议",
                        "/about.html", "关于我们", "/h5/coupon.html", "领取赠送券");
                title = fixed.get(path);
                if (title == null) {
                    return null;
                }
                body.append("<p>本页面由测试服务器提供（kcube stand-in）。</p>");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
