// Stand-in for the kcube backend, which can't be reached: user, account, address, team, wallet and
// config endpoints.
package standin.server;

import static standin.server.StandInServer.done;
import static standin.server.StandInServer.ok;
import static standin.server.Store.Fail;
import static standin.server.Store.a;
import static standin.server.Store.arr;
import static standin.server.Store.copies;
import static standin.server.Store.dec;
import static standin.server.Store.mask;
import static standin.server.Store.money;
import static standin.server.Store.now;
import static standin.server.Store.obj;
import static standin.server.Store.page;
import static standin.server.Store.pick;
import static standin.server.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import standin.server.StandInServer.FilePart;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;

final class UserApi {
    private static final String[] ADDRESS_KEYS = {"userAddressId", "userId", "userName", "userPhone", "addressIds",
            "addressArea", "addressDetail", "defaultType", "insertTime"};
    private final Store st;

    UserApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> m) {
        m.put("/app/genericClass/toTel", this::toTel);
        m.put("/app/user/register", this::register);
        m.put("/app/user/login", this::login);
        m.put("/app/user/checkLogin", this::checkLogin);
        m.put("/app/user/getUser", r -> ok(mine(st.user(r.get("userId")), r)));
        m.put("/app/user/editUser", this::editUser);
        m.put("/app/user/deleteUserPhone", this::deleteUser);
        m.put("/app/user/feedback", this::feedback);
        m.put("/app/user/indeXpopUp", r -> ok(obj("isXpopUp", "0", "isPopUp", "0")));
        m.put("/app/user/appVersion", r -> ok(st.config.get("appVersion")));
        m.put("/app/user/androidRechargeSwitch", r -> ok(obj("rechargeSwitch", s(st.config, "rechargeSwitch"))));
        m.put("/app/genericClass/uploadImg", this::upload);
        m.put("/app/user/getUserIdCart", this::realName);
        m.put("/app/user/submitRealname", this::submitRealName);
        m.put("/app/user/userInvitation", r -> ok(obj("invitations", st.config.get("invitations"),
                "antics", values(a(st.config, "antics")), "rules", values(a(st.config, "rules")))));
        m.put("/app/user/invitationUsersPage", this::invitees);
        m.put("/app/user/myTeam", this::team);
        m.put("/app/user/getSalesmanIndex", this::salesman);
        m.put("/app/user/getDetail", this::salesmanDetail);
        m.put("/app/user/getSalesmanProfit", r -> bills(r, "3"));
        m.put("/app/user/getSalesmanTeam", this::salesmanTeam); // SalesmanListActivity
        m.put("/app/user/getSalesmanOrders", this::salesmanOrders); // ExtendOrderListActivity
        m.put("/app/user/newsView", this::newsShare);
        m.put("/app/user/getUserAccountSystemInfo", r -> ok(obj("cashExplanins", st.config.get("cashExplanins"))));
        m.put("/app/user/getAliStr", r -> StandInServer.fail("201", "支付宝授权不可用（测试服务器）"));
        m.put("/app/user/getAliUser", r -> StandInServer.fail("201", "支付宝授权不可用（测试服务器）"));
        m.put("/app/genericClass/getSustemInfo", this::systemInfo);
        // addresses, areas, location
        m.put("/app/genericClass/searchArea", this::areas);
        m.put("/app/user/getUserAddress", this::addresses);
        m.put("/app/user/saveUserAddress", r -> saveAddress(r, false));
        m.put("/app/user/editUserAddress", r -> saveAddress(r, true));
        m.put("/app/user/delUserAddress", this::deleteAddress);
        m.put("/app/genericClass/location", this::location);
        m.put("/app/home/getHospitalAddress", this::hospitalCities);
        // wallet
        m.put("/app/user/getMyBill", r -> bills(r, r.or("billType", "0")));
        m.put("/app/home/transferPoints", r -> transfer(r, "integralQuantity", "userCoupon", "1", "积分"));
        m.put("/app/home/transferPointsReward", r -> transfer(r, "integralReward", "userCash", "0", "奖励积分"));
        m.put("/app/user/giveCoupon", this::giveCoupon);
        m.put("/app/user/giveCouponData", this::giftCoupon);
        m.put("/app/user/getUserCashCouponList", this::giftCoupons);
        m.put("/app/user/getUserSubsidy", this::subsidies); // MySubListFrag
        m.put("/app/user/getUserCoupon", r -> ok(copies(st.where("coupons", "userId", st.user(r.get("userId")).get("userId").getAsString()))));
        m.put("/app/user/getGoldList", this::gold);
        m.put("/app/user/getUsercash", this::withdrawals);
        m.put("/app/user/saveUsercash", this::withdraw);
        m.put("/app/user/getUserAccount", this::account);
        m.put("/app/user/saveUserAccount", this::saveAccount);
    }

    // ---- sign-up, login, profile ----

    private JsonElement toTel(Req r) {
        String phone = r.need("userPhone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("201", "手机号格式不正确");
        }
        st.sendCode(phone);
        return done("验证码已发送");
    }

    private JsonElement register(Req r) {
        String phone = r.need("userPhone");
        String pass = r.need("userPass");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("201", "手机号格式不正确");
        }
        if (st.userByPhone(phone) != null) {
            throw new Fail("201", "该手机号已注册，请直接登录");
        }
        if (pass.length() < 6) {
            throw new Fail("201", "密码至少 6 位");
        }
        for (String k : new String[] {"userWechat", "userQq"}) {
            if (r.get(k) != null && st.find("users", k, r.get(k)) != null) {
                throw new Fail("201", "该第三方账号已绑定其他手机号");
            }
        }
        st.checkCode(phone, r.get("code"));
        String inviter = r.get("invitationUserId");
        String id = st.newId();
        st.list("users").add(obj("userId", id, "userPhone", phone, "passHash", Store.hash(pass),
                "userNickname", r.or("userNickname", "用户" + phone.substring(7)), "userHeadimg", r.or("userHeadimg", ""),
                "userSex", r.or("userSex", "0"), "userRole", "0", "isEquity", "0", "levelSubsidy", "0",
                "userCoupon", "0.00", "userCash", "0.00", "contributionValue", "0.00", "userCouponFrozen", "0.00",
                "userGiveCoupon", "0.00",
                "invitationUserId", inviter != null && st.find("users", "userId", inviter) != null ? inviter : "",
                "managerId", r.or("managerId", ""), "userWechat", r.or("userWechat", ""), "userQq", r.or("userQq", ""),
                "insertTime", now()));
        return ok("注册成功", obj("userId", id));
    }

    private JsonElement login(Req r) {
        JsonObject u = st.userByPhone(r.need("userPhone"));
        if (u == null) {
            throw new Fail("201", "该手机号未注册");
        }
        if (!s(u, "passHash").equals(Store.hash(r.need("userPass")))) {
            throw new Fail("201", "密码错误");
        }
        return ok("登录成功", obj("userId", s(u, "userId")));
    }

    private JsonElement checkLogin(Req r) {
        String key = r.get("userWechat") != null ? "userWechat" : "userQq";
        JsonObject u = st.find("users", key, r.need(key));
        if (u == null) {
            return obj("code", "201", "msg", "该账号未绑定手机号，请先注册", "data", "");
        }
        return ok("登录成功", obj("userId", s(u, "userId")));
    }

    /** MineData: the profile, balances, order counts and the VIP page config. */
    private JsonObject mine(JsonObject u, Req r) {
        String id = s(u, "userId");
        JsonObject d = pick(u, "userId", "userPhone", "userNickname", "userHeadimg", "userSex", "userRole", "isEquity",
                "levelSubsidy", "userCoupon", "userCash", "contributionValue", "userCouponFrozen", "userGiveCoupon",
                "nickName", "storeName", "storeState", "doorway", "indoor", "license", "addressNames", "addressDetail",
                "idNumberImg", "insertTime");
        d.addProperty("userName", s(u, "user_name"));
        d.addProperty("idNumber", s(u, "id_number"));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        for (JsonObject b : st.where("bills", b -> s(b, "userId").equals(id) && s(b, "billType").equals("3")
                && s(b, "type").equals("0"))) {
            total = total.add(dec(s(b, "money")));
            today = s(b, "time").startsWith(LocalDate.now().toString()) ? today.add(dec(s(b, "money"))) : today;
        }
        d.addProperty("money", money(total));
        d.addProperty("moneyToday", money(today));
        d.addProperty("phone", s(st.config, "phone"));
        d.addProperty("qrCode", s(st.config, "qrCodeImg"));
        d.addProperty("invitationQrCode", s(st.config, "qrCodeImg"));
        d.addProperty("shortUrl", r.base + "/h5/share.html?userId=" + id);
        List<JsonObject> orders = st.where("orders", o -> s(o, "userId").equals(id) && !o.get("deleted").getAsBoolean());
        for (int i = 0; i <= 4; i++) {
            String state = String.valueOf(i);
            d.addProperty("state" + i, String.valueOf(orders.stream().filter(o -> s(o, "orderState").equals(state)).count()));
        }
        d.addProperty("exOrderCount", String.valueOf(orders.stream().filter(o -> s(o, "kind").equals("ex")).count()));
        d.add("banner", new JsonArray());
        d.add("equityBanner", st.config.get("equityBanner"));
        d.add("equityCopywritings", st.config.get("equityCopywritings"));
        return d;
    }

    private JsonElement editUser(Req r) {
        boolean codeUsed = false;
        String phone = r.get("userPhone");
        JsonObject u;
        if (r.get("userId") == null && phone != null) {
            // forgot password (UserForgotActivity): not logged in, the code sent to the phone identifies the user
            u = st.userByPhone(phone);
            if (u == null) {
                throw new Fail("201", "该手机号未注册");
            }
            st.checkCode(phone, r.get("code"));
            codeUsed = true;
        } else {
            u = st.user(r.get("userId"));
        }
        if (phone != null && !phone.equals(s(u, "userPhone"))) {
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("201", "手机号格式不正确");
            }
            if (st.userByPhone(phone) != null) {
                throw new Fail("201", "该手机号已被使用");
            }
            st.checkCode(phone, r.get("code"));
            codeUsed = true;
        }
        String pass = r.get("userPass");
        if (pass != null) {
            if (pass.length() < 6) {
                throw new Fail("201", "密码至少 6 位");
            }
            if (r.get("userUsedPass") != null) {
                if (!Store.hash(r.get("userUsedPass")).equals(s(u, "passHash"))) {
                    throw new Fail("201", "原密码错误");
                }
            } else if (!codeUsed) {
                st.checkCode(s(u, "userPhone"), r.get("code"));
            }
            u.addProperty("passHash", Store.hash(pass));
        }
        if (phone != null) {
            u.addProperty("userPhone", phone);
        }
        for (String k : new String[] {"userNickname", "userSex", "userHeadimg"}) {
            if (r.get(k) != null) {
                u.addProperty(k, r.get(k));
            }
        }
        return done("修改成功");
    }

    private JsonElement deleteUser(Req r) {
        JsonObject u = st.user(r.get("userId"));
        if (!r.need("userPhone").equals(s(u, "userPhone"))) {
            throw new Fail("201", "手机号与当前账号不符");
        }
        st.checkCode(s(u, "userPhone"), r.get("code"));
        String id = s(u, "userId");
        st.list("users").remove(u);
        for (String t : new String[] {"addresses", "cart", "collections", "browse", "accounts"}) {
            st.list(t).removeIf(o -> s(o, "userId").equals(id));
        }
        return done("账号已注销");
    }

    /** FeedBackGoodsActivity: without feedbackContent the feedback types, with it saves the feedback. */
    private JsonElement feedback(Req r) {
        JsonArray types = new JsonArray();
        String[][] rows = {{"1", "功能建议", "对功能、体验的意见和建议"}, {"2", "商品问题", "商品质量、描述不符等"},
                {"3", "订单与物流", "下单、支付、发货、退款等"}, {"4", "其他", "其他问题"}};
        for (String[] t : rows) {
            types.add(obj("feedbackTypeId", t[0], "typeTitle", t[1], "typeDesc", t[2]));
        }
        String content = r.get("feedbackContent");
        if (content == null) {
            return ok(types);
        }
        JsonObject u = st.user(r.get("userId"));
        if (content.trim().isEmpty() || content.length() > 500) {
            throw new Fail("201", "反馈内容为 1-500 字");
        }
        String type = r.or("feedbackTypeId", "4");
        if (!type.matches("[1-4]")) {
            throw new Fail("201", "反馈类型不存在");
        }
        st.list("feedbacks").add(obj("feedbackId", st.newId(), "userId", s(u, "userId"), "feedbackTypeId", type,
                "feedbackContent", content.trim(), "insertTime", now()));
        return done("感谢您的反馈");
    }

    private JsonElement upload(Req r) {
        FilePart f = r.files.get("imgFile") != null ? r.files.get("imgFile") : r.files.get("headimgFile");
        if (f == null && !r.files.isEmpty()) {
            f = r.files.values().iterator().next();
        }
        if (f == null || f.bytes.length == 0) {
            throw new Fail("201", "请选择图片");
        }
        String ext = f.filename.matches(".*\\.[A-Za-z0-9]{1,5}") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = st.newId() + ext;
        st.uploads.put(name, new Store.Upload(f.bytes, f.type));
        String url = r.base + "/upload/" + name;
        return ok("上传成功", obj("imgs", url, "userHeadimg", url, "img", url, "url", url));
    }

    private JsonElement realName(Req r) {
        JsonObject u = st.user(r.get("userId"));
        JsonObject d = pick(u, "id_number", "user_name", "id_card_no_upper", "id_card_no_lower");
        d.addProperty("idcart_state", s(u, "idcart_state").equals("1") ? 1 : 0);
        return ok(d);
    }

    private JsonElement submitRealName(Req r) {
        JsonObject u = st.user(r.get("userId"));
        String name = r.need("userName");
        String idNumber = r.need("idNumber");
        if (!idNumber.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Fail("201", "身份证号格式不正确");
        }
        u.addProperty("user_name", name);
        u.addProperty("id_number", idNumber);
        u.addProperty("id_card_no_upper", r.or("idCardNoUpper", ""));
        u.addProperty("id_card_no_lower", r.or("idCardNoLower", ""));
        u.addProperty("idcart_state", "1");
        return done("实名认证已提交");
    }

    private static JsonArray values(JsonArray texts) {
        JsonArray out = new JsonArray();
        for (JsonElement t : texts) {
            out.add(obj("systemValue", t.getAsString()));
        }
        return out;
    }

    private JsonElement systemInfo(Req r) {
        String key = r.need("systemKey");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : a(st.config, "system")) {
            if (s(e.getAsJsonObject(), "systemKey").equals(key)) {
                rows.add(e.getAsJsonObject());
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("201", "没有该配置: " + key);
        }
        return ok(arr(rows));
    }

    // ---- team / salesman ----

    private JsonObject member(JsonObject u) {
        return obj("userId", s(u, "userId"), "user_headimg", s(u, "userHeadimg"), "user_nickname", s(u, "userNickname"),
                "user_phone", mask(s(u, "userPhone")), "userHeadimg", s(u, "userHeadimg"),
                "userName", s(u, "userNickname"), "userPhone", mask(s(u, "userPhone")),
                "subUserNum", String.valueOf(st.where("users", "invitationUserId", s(u, "userId")).size()),
                "insertTime", s(u, "insertTime"));
    }

    private JsonElement invitees(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.where("users", "invitationUserId", id)) {
            out.add(member(u));
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        return ok(arr(page(out, r.pageNum(), r.pageSize())));
    }

    private JsonElement team(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject u : st.where("users", "invitationUserId", id)) {
            groups.computeIfAbsent(s(u, "userRole"), k -> new ArrayList<>()).add(member(u));
        }
        List<JsonObject> out = new ArrayList<>();
        JsonObject names = st.config.getAsJsonObject("roleNames");
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            String title = names.has(g.getKey()) ? names.get(g.getKey()).getAsString() : "会员";
            out.add(obj("userRole", title, "level", String.valueOf(g.getValue().size()), "levelList", g.getValue()));
        }
        return ok(arr(out));
    }

    private JsonElement salesman(Req r) {
        JsonObject u = st.user(r.get("userId"));
        String month = LocalDate.now().toString().substring(0, 7);
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal day = BigDecimal.ZERO;
        BigDecimal mon = BigDecimal.ZERO;
        for (JsonObject b : st.where("bills", b -> s(b, "userId").equals(s(u, "userId")) && s(b, "billType").equals("3")
                && s(b, "type").equals("0"))) {
            BigDecimal v = dec(s(b, "money"));
            all = all.add(v);
            day = s(b, "time").startsWith(LocalDate.now().toString()) ? day.add(v) : day;
            mon = s(b, "time").startsWith(month) ? mon.add(v) : mon;
        }
        return ok(obj("salesmanProfit", money(all), "dayMoney", money(day), "monthMoney", money(mon),
                "salesmanName", s(u, "userNickname"), "userHeadimg", s(u, "userHeadimg"), "qrCode", s(st.config, "qrCodeImg"),
                "shortUrl", r.base + "/h5/share.html?userId=" + s(u, "userId")));
    }

    private JsonElement salesmanDetail(Req r) {
        JsonObject u = st.user(r.get("userId"));
        JsonObject bank = st.find("accounts", "userId", s(u, "userId"));
        return ok(obj("time", s(u, "insertTime"), "name", s(u, "user_name").isEmpty() ? s(u, "userNickname") : s(u, "user_name"),
                "phone", s(u, "userPhone"), "idCart", s(u, "id_number"), "back", bank == null ? "" : s(bank, "userAccount"),
                "img", s(u, "userHeadimg")));
    }

    /** Users a salesman brought in: those he invited and the stores that settled in through his QR code. */
    private List<JsonObject> recruits(String id) {
        return st.where("users", u -> !s(u, "userId").equals(id) && (s(u, "invitationUserId").equals(id)
                || s(u, "salesmanId").equals(id) || s(u, "agentId").equals(id)));
    }

    /** SalesmanListActivity (MineOrderData rows): the salesman's recruits, newest first. */
    private JsonElement salesmanTeam(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        JsonObject names = st.config.getAsJsonObject("roleNames");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : recruits(id)) {
            boolean store = !s(u, "storeName").isEmpty();
            String role = s(u, "userRole");
            out.add(obj("userId", s(u, "userId"), "name", store ? s(u, "storeName") : s(u, "userNickname"),
                    "phone", mask(s(u, "userPhone")), "time", s(u, "insertTime"),
                    "level", names.has(role) ? names.get(role).getAsString() : "会员",
                    "address_detail", store ? (s(u, "addressNames") + " " + s(u, "addressDetail")).trim() : ""));
        }
        out.sort(Comparator.comparing((JsonObject o) -> s(o, "time")).reversed());
        return ok(arr(page(out, r.pageNum(), r.pageSize())));
    }

    /** ExtendOrderListActivity (MineOrderData rows): orders placed by the salesman's recruits, newest first. */
    private JsonElement salesmanOrders(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject u : recruits(id)) {
            ids.add(s(u, "userId"));
        }
        List<JsonObject> rows = st.where("orders", o -> ids.contains(s(o, "userId")) && !o.get("deleted").getAsBoolean()
                && !s(o, "kind").equals("recharge"));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : page(rows, r.pageNum(), r.pageSize())) {
            JsonObject buyer = st.find("users", "userId", s(o, "userId"));
            String pay = s(o, "orderPayType");
            out.add(obj("orderNum", s(o, "orderNum"), "time", s(o, "insertTime"),
                    "typeStr", pay.equals("0") ? "支付宝" : pay.equals("1") ? "微信" : "余额支付",
                    "userName", s(o, "receiverName").isEmpty() ? s(buyer, "userNickname") : s(o, "receiverName"),
                    "userPhone", mask(s(o, "receiverTel").isEmpty() ? s(buyer, "userPhone") : s(o, "receiverTel")),
                    "address", (s(o, "addressArea") + " " + s(o, "addressDetail")).trim()));
        }
        return ok(arr(out));
    }

    private JsonElement newsShare(Req r) {
        JsonObject n = st.get("news", "newId", r.need("newId"), "资讯不存在");
        return ok(obj("title", s(n, "newTitle"), "subTitle", s(n, "newBriefIntroduction"), "img", s(n, "newImg"),
                "url", r.base + s(n, "url") + (r.get("userId") == null ? "" : "?userId=" + r.get("userId"))));
    }

    // ---- areas, addresses, location ----

    private JsonElement areas(Req r) {
        String parent = r.or("addressId", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.where("areas", "parentId", parent)) {
            out.add(obj("addressId", s(a, "id"), "addressName", s(a, "name"), "cityId", s(a, "id"), "cityName", s(a, "name"),
                    "id", s(a, "id"), "name", s(a, "name"), "parentId", s(a, "parentId"), "level", s(a, "level")));
        }
        return ok(arr(out));
    }

    private List<JsonObject> userAddresses(String userId) {
        List<JsonObject> list = st.where("addresses", "userId", userId);
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "defaultType"))
                .thenComparing(o -> Long.parseLong(s(o, "userAddressId"))).reversed());
        return list;
    }

    private JsonElement addresses(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : userAddresses(s(st.user(r.get("userId")), "userId"))) {
            out.add(pick(o, ADDRESS_KEYS));
        }
        return ok(arr(out));
    }

    private JsonElement saveAddress(Req r, boolean edit) {
        String userId = s(st.user(r.get("userId")), "userId");
        JsonObject a;
        if (edit) {
            a = st.get("addresses", "userAddressId", r.need("userAddressId"), "地址不存在");
            if (!s(a, "userId").equals(userId)) {
                throw new Fail("201", "地址不存在");
            }
        } else {
            r.need("userName");
            r.need("addressDetail");
            a = obj("userAddressId", st.newId(), "userId", userId, "defaultType", "0", "addressIds", "", "addressArea", "",
                    "insertTime", now());
        }
        String phone = r.get("userPhone");
        if (phone != null && !phone.matches("1\\d{10}")) {
            throw new Fail("201", "手机号格式不正确");
        } else if (phone == null && !edit) {
            throw new Fail("201", "缺少参数 userPhone");
        }
        for (String k : new String[] {"userName", "userPhone", "addressIds", "addressArea", "addressDetail", "defaultType"}) {
            if (r.get(k) != null) {
                a.addProperty(k, r.get(k));
            }
        }
        List<JsonObject> others = st.where("addresses", o -> s(o, "userId").equals(userId) && o != a);
        if (others.isEmpty()) {
            a.addProperty("defaultType", "1"); // the only address is the default one
        } else if (s(a, "defaultType").equals("1")) {
            for (JsonObject o : others) {
                o.addProperty("defaultType", "0");
            }
        }
        if (!edit) {
            st.list("addresses").add(a);
        }
        return done(edit ? "地址已修改" : "地址已添加");
    }

    private JsonElement deleteAddress(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        JsonObject a = st.get("addresses", "userAddressId", r.need("userAddressId"), "地址不存在");
        if (!s(a, "userId").equals(userId)) {
            throw new Fail("201", "地址不存在");
        }
        st.list("addresses").remove(a);
        List<JsonObject> rest = userAddresses(userId);
        if (s(a, "defaultType").equals("1") && !rest.isEmpty()) {
            rest.get(0).addProperty("defaultType", "1");
        }
        return done("地址已删除");
    }

    private JsonElement location(Req r) {
        JsonObject loc = st.config.getAsJsonObject("location");
        String city = r.get("firstCity");
        if (city != null) {
            JsonObject h = st.find("hospitals", "city", city);
            if (h != null) {
                return ok(obj("latitude", h.get("hospital_latitude"), "longitude", h.get("hospital_longitude"), "city", city));
            }
        }
        return ok(loc);
    }

    private JsonElement hospitalCities(Req r) {
        Set<String> cities = new LinkedHashSet<>();
        for (JsonObject h : st.list("hospitals")) {
            cities.add(s(h, "city"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String c : cities) {
            out.add(obj("address_names", c));
        }
        return ok(arr(out));
    }

    // ---- wallet ----

    /** Ledger of one kind (0 cash, 1 points, 2 contribution, 3 salesman commission), newest first. */
    private JsonElement bills(Req r, String billType) {
        JsonObject u = st.user(r.get("userId"));
        String month = r.get("time") == null || r.get("time").equals("0") ? "" : r.get("time");
        String type = r.get("type");
        List<JsonObject> rows = st.where("bills", b -> s(b, "userId").equals(s(u, "userId")) && s(b, "billType").equals(billType)
                && s(b, "time").startsWith(month) && (type == null || s(b, "type").equals(type)));
        rows.sort(Comparator.comparing((JsonObject b) -> s(b, "time")).reversed());
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject b : rows) {
            in = s(b, "type").equals("0") ? in.add(dec(s(b, "money"))) : in;
            out = s(b, "type").equals("0") ? out : out.add(dec(s(b, "money")));
        }
        String last = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        BigDecimal lastMonth = BigDecimal.ZERO;
        for (JsonObject b : st.where("bills", b -> s(b, "userId").equals(s(u, "userId")) && s(b, "billType").equals(billType)
                && s(b, "type").equals("0") && s(b, "time").startsWith(last))) {
            lastMonth = lastMonth.add(dec(s(b, "money")));
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject b : page(rows, r.pageNum(), r.pageSize())) {
            JsonObject row = pick(b, "billId", "billDesc", "money", "time", "type", "billType");
            if (billType.equals("3")) { // commission rows as MyBillListActivity's MineBillListAdapter reads them
                row.addProperty("orderNum", s(b, "orderNum").isEmpty() ? s(b, "billDesc") : s(b, "orderNum"));
                row.addProperty("profitMoney", s(b, "money"));
                row.addProperty("sendTime", s(b, "time"));
            }
            page.add(row);
        }
        return ok(obj("userCash", s(u, "userCash"), "userCoupon", s(u, "userCoupon"), "contributionValue", s(u, "contributionValue"),
                "userCouponFrozen", s(u, "userCouponFrozen"), "lastMonthMoney", money(lastMonth),
                "incomeTotal", money(in), "expenditureTotal", money(out), "userBills", page));
    }

    private BigDecimal amount(Req r, String key) {
        BigDecimal v = dec(r.need(key));
        if (v.signum() <= 0) {
            throw new Fail("201", "请输入正确的数量");
        }
        return v;
    }

    private JsonObject recipient(Req r, JsonObject from) {
        JsonObject to = st.userByPhone(r.need("phone"));
        if (to == null) {
            throw new Fail("201", "接收人未注册");
        }
        if (to == from) {
            throw new Fail("201", "不能转给自己");
        }
        return to;
    }

    private JsonElement transfer(Req r, String amountKey, String field, String billType, String label) {
        JsonObject u = st.user(r.get("userId"));
        BigDecimal v = amount(r, amountKey);
        JsonObject to = recipient(r, u);
        if (dec(s(u, field)).compareTo(v) < 0) {
            throw new Fail("201", label + "余额不足");
        }
        st.checkCode(s(u, "userPhone"), r.get("code")); // the code goes to the sender's own phone
        st.addBalance(u, field, v.negate(), label + "余额不足");
        st.addBalance(to, field, v, "");
        st.bill(s(u, "userId"), billType, false, v, "转赠给 " + mask(s(to, "userPhone")));
        st.bill(s(to, "userId"), billType, true, v, "收到 " + mask(s(u, "userPhone")) + " 转赠");
        return done("转赠成功");
    }

    private JsonElement giveCoupon(Req r) {
        JsonObject u = st.user(r.get("userId"));
        BigDecimal v = amount(r, "money");
        JsonObject to = recipient(r, u);
        st.addBalance(u, "userCoupon", v.negate(), "可赠送额度不足");
        st.addBalance(to, "userGiveCoupon", v, "");
        st.bill(s(u, "userId"), "1", false, v, "赠送给 " + mask(s(to, "userPhone")));
        st.list("cashCoupons").add(obj("cash_coupon_id", st.newId(), "fromUserId", s(u, "userId"), "toUserId", s(to, "userId"),
                "cash_coupon_name", "赠送券", "cash_coupon_money", money(v), "cash_coupon_state", "1", "time", now(),
                "insertTime", now(), "billDesc", "赠送给 " + mask(s(to, "userPhone")), "money", money(v), "type", "1"));
        return done("赠送成功");
    }

    private JsonElement giftCoupon(Req r) {
        JsonObject u = st.user(r.get("userId"));
        BigDecimal v = amount(r, "money");
        st.addBalance(u, "userCouponFrozen", v.negate(), "可赠送额度不足");
        String id = st.newId();
        st.list("cashCoupons").add(obj("cash_coupon_id", id, "fromUserId", s(u, "userId"), "toUserId", "",
                "cash_coupon_name", "赠送券", "cash_coupon_money", money(v), "cash_coupon_state", "0", "time", now(),
                "insertTime", now(), "billDesc", "分享赠送券", "money", money(v), "type", "1"));
        return ok(obj("img", "/upload/seed-coupon.png", "title", s(u, "userNickname") + " 送你一张 " + money(v) + " 元券",
                "subTitle", "点击领取，注册即可使用", "url", r.base + "/h5/coupon.html?id=" + id));
    }

    private JsonElement giftCoupons(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        if ("0".equals(r.get("toType"))) {
            return heldCoupons(r, id);
        }
        List<JsonObject> rows = st.where("cashCoupons", "fromUserId", id);
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        return ok(copies(page(rows, r.pageNum(), r.pageSize())));
    }

    /** toType "0" (MineCashVoucherListActivity): the cash coupons the user holds, type "0" unused / "1" used (state "2"). */
    private JsonElement heldCoupons(Req r, String id) {
        boolean used = "1".equals(r.get("type"));
        List<JsonObject> rows = st.where("cashCoupons", c -> s(c, "toUserId").equals(id)
                && s(c, "cash_coupon_state").equals("2") == used);
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(rows, r.pageNum(), r.pageSize())) {
            JsonObject o = c.deepCopy();
            o.addProperty("order_num", s(c, "order_num"));
            out.add(o);
        }
        return ok(arr(out));
    }

    /** MySubListFrag (SubListBean rows): the user's subsidy bills ("补贴"), type "0" cash (billType 0) or "1" cash coupon (billType 1). */
    private JsonElement subsidies(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        String billType = "1".equals(r.get("type")) ? "1" : "0";
        List<JsonObject> rows = st.where("bills", b -> s(b, "userId").equals(id) && s(b, "billType").equals(billType)
                && s(b, "billDesc").contains("补贴"));
        rows.sort(Comparator.comparing((JsonObject b) -> s(b, "time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : page(rows, r.pageNum(), r.pageSize())) {
            out.add(obj("cash_coupon_id", s(b, "billId"), "cash_coupon_name", s(b, "billDesc"), "cash_coupon_money", s(b, "money"),
                    "cash_coupon_state", s(b, "type").equals("0") ? "0" : "2", "order_num", s(b, "orderNum"),
                    "time", s(b, "time"), "insertTime", s(b, "time")));
        }
        return ok(arr(out));
    }

    private JsonElement gold(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        List<JsonObject> rows = st.where("vipGifts", "userId", id);
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "time")).reversed());
        int number = 0;
        for (JsonObject g : rows) {
            number += Store.toInt(s(g, "vipGiftNum"), 0);
        }
        return ok(obj("count", String.valueOf(rows.size()), "number", String.valueOf(number),
                "vipGifts", copies(page(rows, r.pageNum(), r.pageSize()))));
    }

    private JsonElement withdrawals(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        List<JsonObject> rows = st.where("withdrawals", "userId", id);
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        return ok(copies(page(rows, r.pageNum(), r.pageSize())));
    }

    private JsonElement withdraw(Req r) {
        JsonObject u = st.user(r.get("userId"));
        JsonObject acc = st.get("accounts", "accountId", r.need("accountId"), "请先绑定提现账户");
        if (!s(acc, "userId").equals(s(u, "userId"))) {
            throw new Fail("201", "请先绑定提现账户");
        }
        BigDecimal v = amount(r, "cashMoney");
        st.addBalance(u, "userCash", v.negate(), "可提现余额不足");
        st.bill(s(u, "userId"), "0", false, v, "提现申请");
        st.list("withdrawals").add(obj("cashId", st.newId(), "userId", s(u, "userId"), "accountId", s(acc, "accountId"),
                "account", s(acc, "userAccount"), "cashMoney", money(v), "cashType", r.or("cashType", s(acc, "bankType")),
                "cashState", "0", "cashFallreason", "", "time", now(), "insertTime", now()));
        return done("提现申请已提交，等待审核");
    }

    private JsonElement account(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        String bankType = r.or("bankType", "1");
        JsonObject acc = null;
        for (JsonObject o : st.where("accounts", "userId", id)) {
            acc = s(o, "bankType").equals(bankType) ? o : acc;
        }
        JsonObject d = acc == null ? new JsonObject() : acc.deepCopy();
        d.add("cashExplanins", st.config.get("cashExplanins"));
        return ok(d);
    }

    private JsonElement saveAccount(Req r) {
        String id = s(st.user(r.get("userId")), "userId");
        String bankType = r.or("bankType", "1");
        String name = r.need("userName");
        String number = r.need("userAccount");
        JsonObject acc = r.get("accountId") == null ? null : st.find("accounts", "accountId", r.get("accountId"));
        for (JsonObject o : st.where("accounts", "userId", id)) {
            acc = acc == null && s(o, "bankType").equals(bankType) ? o : acc;
        }
        if (acc == null || !s(acc, "userId").equals(id)) {
            acc = obj("accountId", st.newId(), "userId", id);
            st.list("accounts").add(acc);
        }
        acc.addProperty("bankType", bankType);
        acc.addProperty("userName", name);
        acc.addProperty("userAccount", number);
        acc.addProperty("bank", r.or("bank", ""));
        acc.addProperty("bankOpen", r.or("bankOpen", ""));
        JsonObject d = acc.deepCopy();
        d.add("cashExplanins", st.config.get("cashExplanins"));
        return ok("保存成功", d);
    }
}
