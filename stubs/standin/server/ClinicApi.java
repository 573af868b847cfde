// Stand-in for the kcube backend, which can't be reached: hospitals, doctors, hospital goods (snake_case
// "goods_*" shape) and appointment booking on doctor schedules.
package standin.server;

import static standin.server.StandInServer.done;
import static standin.server.StandInServer.ok;
import static standin.server.Store.Fail;
import static standin.server.Store.a;
import static standin.server.Store.arr;
import static standin.server.Store.free;
import static standin.server.Store.juli;
import static standin.server.Store.now;
import static standin.server.Store.obj;
import static standin.server.Store.page;
import static standin.server.Store.pick;
import static standin.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;

final class ClinicApi {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final Store st;

    ClinicApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> m) {
        m.put("/app/goods/getHospitalType", r -> ok(st.config.get("hospitalTypes")));
        m.put("/app/goods/getHospital", this::hospitals);
        m.put("/app/goods/getHospitalDetailIndex", this::hospital);
        m.put("/app/goods/getHospitalGoods", r -> goodsList(r, p -> s(p, "hospitalId").equals(r.need("hospitalId"))));
        m.put("/app/goods/getDoctors", this::doctors);
        m.put("/app/goods/getDoctorsDetail", this::doctor);
        m.put("/app/goods/getDoctorGoods", r -> goodsList(r, p -> s(p, "doctorId").equals(r.need("doctorId"))));
        m.put("/app/goods/getGoods", r -> goodsList(r, p -> true));
        m.put("/app/goodsClassify/getExSubordinateGoodsClassify", r -> {
            r.p.remove("hospitalTypeId"); // exchange goods belong to no hospital
            return goodsList(r, null);
        });
        for (String suffix : new String[] {"", "New"}) {
            m.put("/app/user/toAppointment" + suffix, this::appointment);
            m.put("/app/user/appointmentMonth" + suffix, this::month);
            m.put("/app/user/selectDoctorSchedulePage" + suffix, this::day);
        }
        m.put("/app/user/newReserve", r -> {
            reserve(r, st.slot(r.need("doctorId"), date(r.need("doctorDate")), r.need("doctorDateType")));
            return done("预约成功");
        });
        m.put("/app/user/tempReserve", r -> {
            JsonObject slot = st.slotById(r.need("doctorDateTypeId"));
            if (slot == null || !s(slot, "doctorId").equals(r.need("doctorId"))) {
                throw new Fail("201", "该时段不可预约");
            }
            JsonObject a = reserve(r, slot);
            return ok("预约成功", obj("time", s(a, "time")));
        });
    }

    /** The caller's position (hospitalLatitude/hospitalLongitude), else the default location. */
    static double[] loc(Store st, Req r) {
        JsonObject def = st.config.getAsJsonObject("location");
        try {
            return new double[] {Double.parseDouble(r.or("hospitalLatitude", s(def, "latitude"))),
                    Double.parseDouble(r.or("hospitalLongitude", s(def, "longitude")))};
        } catch (NumberFormatException e) {
            return new double[] {def.get("latitude").getAsDouble(), def.get("longitude").getAsDouble()};
        }
    }

    private static double km(JsonObject h, double[] loc) {
        return h == null ? 0 : Store.km(loc[0], loc[1], h.get("hospital_latitude").getAsDouble(), h.get("hospital_longitude").getAsDouble());
    }

    /** Paid (or later) orders of some goods. */
    private static int orderCount(Store st, List<JsonObject> goods) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject g : goods) {
            ids.add(s(g, "productId"));
        }
        List<String> paid = List.of("1", "2", "3", "4", "5", "6");
        return st.where("orders", o -> ids.contains(s(o, "productId")) && paid.contains(s(o, "orderState"))).size();
    }

    /** Goods list item (GoodsListEntity / HomeListBean), with the product* names too. */
    static JsonObject goods(Store st, JsonObject p, double[] loc) {
        JsonObject h = st.find("hospitals", "hospital_id", s(p, "hospitalId"));
        String orders = String.valueOf(orderCount(st, List.of(p)));
        return obj("goods_id", s(p, "productId"), "goods_name", s(p, "productName"), "goods_img", s(p, "productImg"),
                "goods_price", s(p, "productPrice"), "goods_original_price", s(p, "productOriginalPrice"),
                "goods_intro", s(p, "productIntro"), "goods_sales", s(p, "productSales"), "goods_stock", s(p, "productStock"),
                "is_seckill", s(p, "isSeckill"), "classify_id", s(p, "classifyId"), "hospital_id", s(p, "hospitalId"),
                "doctor_id", s(p, "doctorId"), "hospital_name", s(h, "hospital_name"), "juli", h == null ? "" : juli(km(h, loc)),
                "orderNumber", orders, "order_number", orders, "productId", s(p, "productId"), "productName", s(p, "productName"),
                "productImg", s(p, "productImg"), "productPrice", s(p, "productPrice"),
                "productOriginalPrice", s(p, "productOriginalPrice"));
    }

    /** Goods (kind "goods", or kind "ex" when base is null) matching base and the list filters. */
    private JsonElement goodsList(Req r, java.util.function.Predicate<JsonObject> base) {
        String kind = base == null ? "ex" : "goods";
        double[] loc = loc(st, r);
        JsonArray out = new JsonArray();
        for (JsonObject p : page(ShopApi.filter(st, r, p -> s(p, "kind").equals(kind) && (base == null || base.test(p))),
                r.pageNum(), r.pageSize())) {
            out.add(goods(st, p, loc));
        }
        return ok(out);
    }

    private List<JsonObject> goodsOf(String key, String id) {
        return st.where("products", p -> s(p, "kind").equals("goods") && s(p, "state").equals("0") && s(p, key).equals(id));
    }

    /** Distinct goods classifications of some goods: {classify_id, classify_name, classify_img, ...}. */
    private JsonArray classifies(List<JsonObject> goods, String extraKey, String extraValue) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            JsonObject c = st.find("categories", "classifyId", s(g, "classifyId"));
            if (c != null && !out.containsKey(s(c, "classifyId"))) {
                out.put(s(c, "classifyId"), obj("classify_id", s(c, "classifyId"), "classify_name", s(c, "classifyName"),
                        "classify_img", s(c, "classifyImg"), "classify_level", s(c, "classifyLevel"),
                        "classify_parentid", s(c, "classifyParid"), "goods_id", s(g, "productId"), extraKey, extraValue));
            }
        }
        return arr(out.values());
    }

    // ---- hospitals ----

    private JsonObject hospitalRow(JsonObject h, double[] loc) {
        List<JsonObject> goods = goodsOf("hospitalId", s(h, "hospital_id"));
        JsonObject o = pick(h, "hospital_id", "hospital_name", "doorway", "address_detail", "score", "hospital_latitude", "hospital_longitude");
        o.addProperty("juli", juli(km(h, loc)));
        o.addProperty("orderNumber", String.valueOf(orderCount(st, goods)));
        o.addProperty("projuctNumber", String.valueOf(goods.size()));
        o.addProperty("goodstNumber", String.valueOf(goods.size()));
        o.add("goodsclassify", classifies(goods, "hospital_id", s(h, "hospital_id")));
        return o;
    }

    private JsonElement hospitals(Req r) {
        double[] loc = loc(st, r);
        String name = r.get("hospitalName");
        boolean seckill = "1".equals(r.get("isSeckill"));
        List<JsonObject> list = st.where("hospitals", h -> (name == null || s(h, "hospital_name").contains(name))
                && (!seckill || goodsOf("hospitalId", s(h, "hospital_id")).stream().anyMatch(g -> s(g, "isSeckill").equals("1"))));
        list.sort(Comparator.comparingDouble(h -> km(h, loc)));
        JsonArray out = new JsonArray();
        for (JsonObject h : page(list, r.pageNum(), r.pageSize())) {
            out.add(hospitalRow(h, loc));
        }
        return ok(out);
    }

    private JsonElement hospital(Req r) {
        JsonObject h = st.get("hospitals", "hospital_id", r.need("hospitalId"), "医院不存在");
        double[] loc = loc(st, r);
        JsonObject d = h.deepCopy();
        JsonObject row = hospitalRow(h, loc);
        d.addProperty("juli", s(row, "juli"));
        d.addProperty("orderNumber", s(row, "orderNumber"));
        d.addProperty("goodstNumber", s(row, "goodstNumber"));
        List<JsonObject> goods = goodsOf("hospitalId", s(h, "hospital_id"));
        d.add("goodsclassify", classifies(goods, "hospital_id", s(h, "hospital_id")));
        if (a(d, "goodsclassify").size() == 0) {
            a(d, "goodsclassify").add(obj("classify_id", "", "classify_name", "全部", "classify_img", ""));
        }
        JsonArray gs = new JsonArray();
        for (JsonObject g : goods) {
            gs.add(goods(st, g, loc));
        }
        d.add("goods", gs);
        JsonArray docs = new JsonArray();
        for (JsonObject doc : st.where("doctors", "hospital_id", s(h, "hospital_id"))) {
            docs.add(doctorRow(doc, loc, false));
        }
        d.add("doctors", docs);
        d.addProperty("doctorsNumber", String.valueOf(docs.size()));
        return ok(d);
    }

    // ---- doctors ----

    /** Doctor list item; detail = DoctorDetailEntity (honours as a list, classifies as text). */
    private JsonObject doctorRow(JsonObject doc, double[] loc, boolean detail) {
        JsonObject h = st.find("hospitals", "hospital_id", s(doc, "hospital_id"));
        List<JsonObject> goods = goodsOf("doctorId", s(doc, "doctor_id"));
        JsonObject o = doc.deepCopy();
        o.addProperty("hospital_name", s(h, "hospital_name"));
        o.addProperty("juli", juli(km(h, loc)));
        o.addProperty("orderNumber", String.valueOf(orderCount(st, goods)));
        o.addProperty("goodsNumber", String.valueOf(goods.size()));
        o.addProperty("goodstNumber", String.valueOf(goods.size()));
        int comments = 0;
        for (JsonObject g : goods) {
            comments += st.where("comments", "productId", s(g, "productId")).size();
        }
        o.addProperty("commentNumber", String.valueOf(comments));
        JsonArray cls = classifies(goods, "doctor_id", s(doc, "doctor_id"));
        JsonArray gs = new JsonArray();
        for (JsonObject g : goods) {
            gs.add(goods(st, g, loc));
        }
        o.add("goods", gs);
        if (detail) {
            List<String> names = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (JsonElement c : cls) {
                names.add(s(c.getAsJsonObject(), "classify_name"));
                ids.add(s(c.getAsJsonObject(), "classify_id"));
            }
            o.addProperty("goodsclassify", String.join(",", names));
            o.addProperty("goodsclassifyId", String.join(",", ids));
        } else {
            List<String> honors = new ArrayList<>();
            for (JsonElement e : a(doc, "doctor_honor")) {
                honors.add(e.getAsString());
            }
            o.addProperty("doctor_honor", String.join(",", honors));
            o.add("goodsclassify", cls);
        }
        return o;
    }

    private JsonElement doctors(Req r) {
        double[] loc = loc(st, r);
        String name = r.get("doctorName");
        boolean seckill = "1".equals(r.get("isSeckill"));
        List<JsonObject> list = st.where("doctors", d -> (name == null || s(d, "doctor_name").contains(name))
                && (!seckill || goodsOf("doctorId", s(d, "doctor_id")).stream().anyMatch(g -> s(g, "isSeckill").equals("1"))));
        list.sort(Comparator.comparingDouble(d -> km(st.find("hospitals", "hospital_id", s(d, "hospital_id")), loc)));
        JsonArray out = new JsonArray();
        for (JsonObject d : page(list, r.pageNum(), r.pageSize())) {
            out.add(doctorRow(d, loc, false));
        }
        return ok(out);
    }

    private JsonElement doctor(Req r) {
        return ok(doctorRow(st.get("doctors", "doctor_id", r.need("doctorId"), "医生不存在"), loc(st, r), true));
    }

    // ---- booking ----

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length())));
        } catch (RuntimeException e) {
            throw new Fail("201", "日期格式错误: " + text);
        }
    }

    private JsonObject bookableGoods(Req r) {
        JsonObject g = st.product(r.need("goodsId"));
        if (!s(g, "kind").equals("goods")) {
            throw new Fail("201", "该商品无需预约");
        }
        return g;
    }

    private List<JsonObject> doctorsAt(String hospitalId) {
        return st.where("doctors", "hospital_id", hospitalId);
    }

    private String hospitalId(Req r) {
        return r.get("hospitalId") != null ? r.get("hospitalId") : s(bookableGoods(r), "hospitalId");
    }

    private JsonObject dayInfo(LocalDate d, List<JsonObject> docs) {
        int capacity = 0;
        int free = 0;
        for (JsonObject doc : docs) {
            for (String type : new String[] {"0", "1"}) {
                JsonObject slot = st.slot(s(doc, "doctor_id"), d, type);
                capacity += slot.get("capacity").getAsInt();
                free += Math.max(0, free(slot));
            }
        }
        String name = !st.inWindow(d) ? "未排班" : free > 0 ? "可约" : capacity > 0 ? "约满" : "休息";
        return obj("date", d.toString(), "monthDay", String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth()),
                "week", WEEK[d.getDayOfWeek().getValue() - 1], "typeName", name, "typeBoolean", free > 0, "cheak", false);
    }

    private JsonArray days(YearMonth month, List<JsonObject> docs) {
        JsonArray out = new JsonArray();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            if (!d.isBefore(LocalDate.now())) {
                out.add(dayInfo(d, docs));
            }
        }
        if (out.size() == 0) {
            throw new Fail("201", "只能预约今天及以后的日期");
        }
        return out;
    }

    private JsonObject slotRow(JsonObject slot) {
        boolean am = s(slot, "type").equals("0");
        int free = free(slot);
        return obj("doctorDateType", s(slot, "type"), "doctorDateTypeId", s(slot, "id"), "doctorDateTypeName", am ? "上午" : "下午",
                "doctorDateTypeTime", am ? "09:00-12:00" : "14:00-18:00", "doctorDateTypeSort", am ? "1" : "2",
                "doctorDateStateName", slot.get("capacity").getAsInt() == 0 ? "休息" : free > 0 ? "可约" : "约满",
                "isSelected", free > 0, "cheaked", false);
    }

    private JsonArray doctorsOn(LocalDate d, List<JsonObject> docs, String goodsId) {
        JsonArray out = new JsonArray();
        for (JsonObject doc : docs) {
            out.add(obj("doctorId", s(doc, "doctor_id"), "doctorName", s(doc, "doctor_name"), "doctorHeadimg", s(doc, "doctor_headimg"),
                    "doctorPost", s(doc, "doctor_post"), "doctorDescribe", s(doc, "doctor_describe"), "doctorNum", s(doc, "doctor_num"),
                    "doctorAccount", s(doc, "doctor_account"), "doctorProject", s(doc, "doctor_project"),
                    "hospitalId", s(doc, "hospital_id"), "goodsId", goodsId, "appointmentDate", d.toString(),
                    "doctorScheduleMapList", arr(List.of(slotRow(st.slot(s(doc, "doctor_id"), d, "0")),
                            slotRow(st.slot(s(doc, "doctor_id"), d, "1"))))));
        }
        return out;
    }

    private JsonElement appointment(Req r) {
        JsonObject g = bookableGoods(r);
        JsonObject h = st.get("hospitals", "hospital_id", s(g, "hospitalId"), "医院不存在");
        List<JsonObject> docs = doctorsAt(s(h, "hospital_id"));
        LocalDate today = LocalDate.now();
        int window = st.config.get("scheduleDays").getAsInt();
        Set<String> months = new LinkedHashSet<>();
        LocalDate first = null;
        for (LocalDate d = today; d.isBefore(today.plusDays(window)); d = d.plusDays(1)) {
            months.add(d.toString().substring(0, 7));
            if (first == null && dayInfo(d, docs).get("typeBoolean").getAsBoolean()) {
                first = d;
            }
        }
        LocalDate newDate = first != null && YearMonth.from(first).equals(YearMonth.from(today)) ? first : today;
        String startDate = today.toString().substring(0, 7);
        JsonArray dates = days(YearMonth.from(today), docs);
        return ok(obj("hospitalId", s(h, "hospital_id"), "hospitalName", s(h, "hospital_name"), "goodsId", s(g, "productId"),
                "goodsName", s(g, "productName"), "appointmentMsg", s(st.config, "appointmentMsg"), "startDate", startDate,
                "monthList", arr(months), "newDate", newDate.toString(),
                "dateMapList", dates, "doctorsList", doctorsOn(newDate, docs, s(g, "productId"))));
    }

    private JsonElement month(Req r) {
        YearMonth m;
        try {
            m = YearMonth.parse(r.need("dateKey").trim().substring(0, 7));
        } catch (RuntimeException e) {
            throw new Fail("201", "月份格式错误");
        }
        return ok(obj("dateMapList", days(m, doctorsAt(hospitalId(r)))));
    }

    private JsonElement day(Req r) {
        return ok(obj("doctorsList", doctorsOn(date(r.need("startTime")), doctorsAt(hospitalId(r)), r.or("goodsId", ""))));
    }

    /** Books a slot for a paid hospital-goods order; returns the appointment. */
    private JsonObject reserve(Req r, JsonObject slot) {
        JsonObject o = st.get("orders", "orderId", r.need("orderId"), "订单不存在");
        JsonObject g = st.find("products", "productId", s(o, "productId"));
        if (g == null || !s(o, "kind").equals("goods")) {
            throw new Fail("201", "该订单无需预约");
        }
        if (s(o, "orderState").equals("0")) {
            throw new Fail("201", "订单未支付，无法预约");
        }
        if (!s(o, "orderState").equals("1")) {
            throw new Fail("201", "订单当前状态不能预约");
        }
        if (!s(o, "appointmentId").isEmpty()) {
            throw new Fail("201", "该订单已预约");
        }
        JsonObject doc = st.get("doctors", "doctor_id", s(slot, "doctorId"), "医生不存在");
        if (!s(doc, "hospital_id").equals(s(g, "hospitalId"))) {
            throw new Fail("201", "该医生不在此医院坐诊");
        }
        if (slot.get("capacity").getAsInt() == 0) {
            throw new Fail("201", "该时段不可预约");
        }
        if (free(slot) <= 0) {
            throw new Fail("201", "该时段已约满");
        }
        slot.addProperty("booked", slot.get("booked").getAsInt() + 1);
        String time = s(slot, "date") + " " + (s(slot, "type").equals("0") ? "上午 09:00-12:00" : "下午 14:00-18:00");
        JsonObject a = obj("appointmentId", st.newId(), "orderId", s(o, "orderId"), "userId", s(o, "userId"),
                "doctorId", s(doc, "doctor_id"), "doctorDate", s(slot, "date"), "doctorDateType", s(slot, "type"),
                "slotId", s(slot, "id"), "time", time, "insertTime", now());
        st.list("appointments").add(a);
        o.addProperty("appointmentId", s(a, "appointmentId"));
        o.addProperty("appointmentTime", time);
        o.addProperty("doctorName", s(doc, "doctor_name"));
        return a;
    }
}
