// Stand-in for the kcube backend, which can't be reached: the in-memory state (seeded from seed.json)
// and the small JSON / money / paging helpers the endpoint classes share.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A failure answered as {"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An uploaded file served back at /upload/NAME. */
    static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final JsonObject config;
    final Map<String, String> codes = new HashMap<>();      // phone -> "code,expiresAtMillis"
    final Map<String, String> lastCodes = new HashMap<>();  // phone -> last issued code (tests)
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, JsonObject> slots = new LinkedHashMap<>(); // doctorId|date|type -> schedule slot
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    Store(JsonObject seed) {
        config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        for (JsonObject u : list("users")) {
            u.addProperty("passHash", hash(s(u, "userPass")));
            u.remove("userPass");
        }
    }

    /** Loads seed.json from the classpath (standin/server/seed.json), else from stubs/standin/server/seed.json. */
    static Store load() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("standin/server/seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/standin/server/seed.json"), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot load seed.json: " + e, e);
        }
    }

    // ---- tables ----

    List<JsonObject> list(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    List<JsonObject> where(String table, String key, String value) {
        return where(table, o -> s(o, key).equals(value));
    }

    JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(table)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject get(String table, String key, String value, String failMsg) {
        JsonObject o = find(table, key, value);
        if (o == null) {
            throw new Fail("201", failMsg);
        }
        return o;
    }

    synchronized String newId() {
        return String.valueOf(++seq);
    }

    String newOrderNum() {
        return LocalDateTime.now().format(STAMP) + newId();
    }

    JsonObject user(String userId) {
        if (userId == null) {
            throw new Fail("201", "请先登录");
        }
        return get("users", "userId", userId, "用户不存在，请重新登录");
    }

    JsonObject userByPhone(String phone) {
        return find("users", "userPhone", phone);
    }

    JsonObject product(String productId) {
        return get("products", "productId", productId, "商品不存在或已下架");
    }

    /** True if category id (any level) is the product's category or one of its ancestors. */
    boolean inCategory(JsonObject product, String classifyId) {
        String id = s(product, "classifyId");
        for (int guard = 0; guard < 5 && !id.isEmpty() && !id.equals("0"); guard++) {
            if (id.equals(classifyId)) {
                return true;
            }
            JsonObject c = find("categories", "classifyId", id);
            id = c == null ? "" : s(c, "classifyParid");
        }
        return false;
    }

    // ---- verification codes (stand-in for the SMS gateway) ----

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code + "," + (System.currentTimeMillis() + 10 * 60 * 1000));
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and consumes the code sent to phone. */
    void checkCode(String phone, String code) {
        if (code == null) {
            throw new Fail("201", "请输入验证码");
        }
        String entry = phone == null ? null : codes.get(phone);
        if (entry == null || Long.parseLong(entry.split(",")[1]) < System.currentTimeMillis()) {
            throw new Fail("201", "验证码已失效，请重新获取");
        }
        if (!entry.split(",")[0].equals(code)) {
            throw new Fail("201", "验证码错误");
        }
        codes.remove(phone);
    }

    // ---- bills ----

    void bill(String userId, String billType, boolean income, BigDecimal money, String desc) {
        list("bills").add(obj("billId", newId(), "userId", userId, "billType", billType, "type", income ? "0" : "1",
                "money", money(money), "billDesc", desc, "time", now()));
    }

    /** Adds delta to a balance field of user (fails if it would go below zero). */
    void addBalance(JsonObject user, String field, BigDecimal delta, String failMsg) {
        BigDecimal v = dec(s(user, field)).add(delta);
        if (v.signum() < 0) {
            throw new Fail("201", failMsg);
        }
        user.addProperty(field, money(v));
    }

    // ---- doctor schedule slots: generated on demand for today .. today + scheduleDays - 1 ----

    boolean inWindow(LocalDate d) {
        LocalDate today = LocalDate.now();
        return !d.isBefore(today) && d.isBefore(today.plusDays(config.get("scheduleDays").getAsInt()));
    }

    /** The AM ("0") or PM ("1") slot of a doctor on a date; capacity 0 outside the window and on Sunday afternoons. */
    JsonObject slot(String doctorId, LocalDate date, String type) {
        String key = doctorId + "|" + date + "|" + type;
        JsonObject slot = slots.get(key);
        if (slot == null) {
            boolean open = inWindow(date) && !(date.getDayOfWeek().getValue() == 7 && type.equals("1"));
            slot = obj("id", doctorId + date.toString().replace("-", "") + type, "doctorId", doctorId,
                    "date", date.toString(), "type", type,
                    "capacity", open ? config.get("slotCapacity").getAsInt() : 0, "booked", 0);
            if (inWindow(date)) {
                slots.put(key, slot);
            }
        }
        return slot;
    }

    JsonObject slotById(String id) {
        if (id == null || id.length() < 10) {
            return null;
        }
        // id = doctorId + yyyyMMdd + type
        String type = id.substring(id.length() - 1);
        String day = id.substring(id.length() - 9, id.length() - 1);
        String doctorId = id.substring(0, id.length() - 9);
        try {
            LocalDate d = LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE);
            return find("doctors", "doctor_id", doctorId) == null ? null : slot(doctorId, d, type);
        } catch (Exception e) {
            return null;
        }
    }

    static int free(JsonObject slot) {
        return slot.get("capacity").getAsInt() - slot.get("booked").getAsInt();
    }

    // ---- static helpers ----

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String hash(String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256")
                    .digest(("kcube-standin:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** String value of a field ("" when absent or null; arrays/objects as JSON text). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /** obj("k1", v1, "k2", v2, ...); null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], j(kv[i + 1]));
            }
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray out = new JsonArray();
        for (Object o : items) {
            out.add(j(o));
        }
        return out;
    }

    static JsonArray copies(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** A copy of o with only the given keys (absent keys become ""). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            out.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return out;
    }

    static BigDecimal dec(String v) {
        if (v == null || v.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("201", "数字格式错误: " + v);
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int toInt(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> items, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        if (pageSize <= 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String juli(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }
}
