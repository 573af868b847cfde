// Stand-in for the kcube backend, which can't be reached: catalog, favourites, browse history, cart,
// orders and the payment touch points. Payment providers are not rebuilt:
// every order or recharge is recorded unpaid and the pay endpoints answer "not paid".
package standin.server;

import static standin.server.StandInServer.done;
import static standin.server.StandInServer.ok;
import static standin.server.Store.Fail;
import static standin.server.Store.a;
import static standin.server.Store.arr;
import static standin.server.Store.copies;
import static standin.server.Store.dec;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;

/**
 * Serves the shop routes from the in-memory Store: register maps each path to a handler that reads
 * the request, filters or changes Store tables such as products, cart, collections, browse and
 * orders, and wraps the result with ok or done, or throws a Fail. Placing an order creates one
 * order in state 0 for each line, takes the quantity off product and SKU stock, and drops the cart
 * lines it used; cancel puts the stock back. Unlike a backend wired to payment providers, no
 * request here settles an order: placeOrder, payAgain, buyEquityCard, recharge and settle all
 * answer code 500 with UNPAID. payQuery and payResult report an order as paid only after the
 * markPaid hook has moved it to state 1. Shipping likewise happens only through markShipped, which
 * fills in a fixed courier record.
 */
final class ShopApi {
    static final String UNPAID = "支付通道未开通(测试服务器)，订单保持待付款";
    private final Store st;

    ShopApi(Store st) {
        this.st = st;
    }

    void register(Map<String, Handler> m) {
        m.put("/app/home/index", this::home);
        m.put("/app/home/getHomeData", this::home);
        m.put("/app/home/shoppingIndex", this::exchangeHome);
        m.put("/app/product/getClassify", r -> ok(categories("shop", "0", false)));
        m.put("/app/product/getSubordinateClassify", this::subCategories);
        m.put("/app/product/getProductList", this::productList);
        m.put("/app/product/getRecommendProductList", r -> ok(prods(page(filter(st, r, p -> s(p, "kind").equals("shop")
                && s(p, "type").equals("1")), r.pageNum(), r.pageSize()))));
        m.put("/app/product/getProductDetail", r -> detail(r, r.need("productId")));
        m.put("/app/goods/getExGoodsDetail", r -> detail(r, r.need("goodsId")));
        m.put("/app/product/getSku", this::sku);
        m.put("/app/product/getComment", this::comments);
        m.put("/icon_phone_s/homePage/commentTwo", r -> ok(new JsonObject()));
        m.put("/app/product/getExGoods", r -> ok(prods(page(filter(st, r, p -> s(p, "kind").equals("ex")), r.pageNum(), r.pageSize()))));
        m.put("/app/goods/getRecommendExGoods", r -> ok(prods(page(st.where("products", p -> s(p, "kind").equals("ex")
                && s(p, "state").equals("0")), r.pageNum(), r.pageSize()))));
        m.put("/app/home/newsPage", r -> ok(copies(page(sorted("news", "releaseTime"), r.pageNum(), r.pageSize()))));
        m.put("/app/banner/getVideoByCid", r -> ok(obj("list", copies(page(st.list("videos"), r.pageNum(), r.pageSize())))));
        m.put("/app/banner/getVideoDetail", this::video);
        m.put("/app/product/getHotSearch", this::hotSearch);
        // favourites and browse history
        m.put("/app/user/userCollection", this::collect);
        m.put("/app/user/delUsercollection", this::uncollect);
        m.put("/app/user/getMyUserCollection", this::collections);
        m.put("/app/user/addBrowseRecord", r -> {
            browse(s(st.user(r.get("userId")), "userId"), r.or("toType", "2"), r.need("toId"));
            return done("success");
        });
        m.put("/app/user/getBrowseRecord", this::history);
        m.put("/app/user/delBrowseRecord", this::deleteHistory);
        // cart
        m.put("/app/product/getCart", this::cart);
        m.put("/app/product/saveCart", this::addToCart);
        m.put("/app/product/editCart", this::editCart);
        m.put("/app/product/delCart", this::deleteCart);
        // orders and payment
        m.put("/app/product/getOrderView", this::orderView);
        m.put("/app/home/payOrder", this::placeOrder);
        m.put("/app/home/orderList", this::orders);
        m.put("/app/home/searchOrder", this::searchOrders);
        m.put("/app/home/orderDetail", r -> ok(render(order(r))));
        m.put("/app/user/getMyExOrderDetail", r -> ok(render(order(r))));
        m.put("/app/home/cancelOrder", this::cancel);
        m.put("/app/user/delOrder", r -> move(r, "4,6,7", null, "订单已删除", "当前订单状态不能删除"));
        m.put("/app/home/confirmReceipt", r -> move(r, "2", "3", "已确认收货", "订单当前状态不能确认收货"));
        m.put("/app/home/refundOrder", this::refund);
        m.put("/app/product/saveComment", this::saveComment);
        m.put("/app/user/exOrderConfirm", r -> move(r, "2", "3", "已确认收货", "订单当前状态不能确认收货"));
        m.put("/app/order/equityExchangeCoupon", this::exchangeEquity);
        m.put("/app/home/payAgain", this::payAgain);
        m.put("/app/order/payQuery", this::payQuery);
        m.put("/app/order/toEquityCardOrder", r -> ok(obj("consumerMoney", s(st.config, "equityCardPrice"),
                "money", s(st.config, "equityCardPrice"), "img", s(st.config, "equityCardImg"),
                "url", r.base + "/page/isEquityFwxyBig.jsp")));
        m.put("/app/order/equityCardOrderPay", this::buyEquityCard);
        m.put("/app/home/payRechargeBalance", this::recharge);
        m.put("/app/home/payResultQuery", this::payResult);
        m.put("/app/home/settle", this::settle);
    }

    // ---- catalog ----

    private JsonElement home(Req r) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : st.where("products", p -> s(p, "kind").equals("goods") && s(p, "isSeckill").equals("1"))) {
            goods.add(ClinicApi.goods(st, g, ClinicApi.loc(st, r)));
        }
        return ok(obj("bannerList", banners("home"), "productClassifyList", categories("shop", "0", false),
                "labelList", copies(sorted("labels", "labelSort")), "labelBackgroundImage", s(st.config, "labelBackgroundImage"),
                "productId", "", "back", "", "goods", goods));
    }

    private JsonElement exchangeHome(Req r) {
        List<JsonObject> ex = filter(st, r, p -> s(p, "kind").equals("ex"));
        return ok(obj("bannerList", banners("exchange"), "productClassifyList", categories("ex", "0", false),
                "labelList", copies(sorted("labels", "labelSort")),
                "fxList", prods(ex.stream().filter(p -> s(p, "homeType").equals("2")).collect(Collectors.toList())),
                "cgList", prods(ex.stream().filter(p -> s(p, "homeType").equals("3")).collect(Collectors.toList()))));
    }

    private JsonArray banners(String scope) {
        JsonArray out = new JsonArray();
        for (JsonObject b : sorted("banners", "bannerSort")) {
            if (s(b, "scope").equals(scope)) {
                JsonObject o = b.deepCopy();
                o.remove("scope");
                out.add(o);
            }
        }
        return out;
    }

    /** Categories of a kind under a parent; nested adds level-3 children as "classifies". */
    private JsonArray categories(String kind, String parent, boolean nested) {
        JsonArray out = new JsonArray();
        for (JsonObject c : sorted("categories", "classifySort")) {
            if (s(c, "kind").equals(kind) && s(c, "classifyParid").equals(parent)) {
                JsonObject o = c.deepCopy();
                o.remove("kind");
                if (nested) {
                    o.add("classifies", categories(kind, s(c, "classifyId"), false));
                }
                out.add(o);
            }
        }
        return out;
    }

    private JsonElement subCategories(Req r) {
        JsonObject c = st.get("categories", "classifyId", r.need("classifyId"), "分类不存在");
        JsonArray banners = new JsonArray();
        if (!s(c, "classifyBanner").isEmpty()) {
            banners.add(pick(c, "classifyBanner", "bannerUrl", "productId"));
        }
        return ok(obj("banners", banners, "classifies", categories(s(c, "kind"), s(c, "classifyId"), true)));
    }

    private JsonElement productList(Req r) {
        String type = r.get("type");
        String vipType = r.get("vipType");
        String homeType = r.get("homeType");
        List<JsonObject> list = filter(st, r, p -> (s(p, "kind").equals("shop") || s(p, "kind").equals("ex"))
                && (type == null || s(p, "type").equals(type))
                && (!"0".equals(type) || vipType == null || s(p, "vipType").equals(vipType))
                && (homeType == null || s(p, "homeType").equals(homeType)));
        return ok(prods(page(list, r.pageNum(), r.pageSize())));
    }

    /** On-sale products matching base and the usual list filters, sorted as asked. */
    static List<JsonObject> filter(Store st, Req r, Predicate<JsonObject> base) {
        String name = r.get("productName") != null ? r.get("productName") : r.get("goodsName");
        String classify = r.get("classifyId");
        String parent = r.get("classifyParentid");
        String label = r.get("labelId");
        String hospitalType = r.get("hospitalTypeId");
        BigDecimal from = r.get("startPrice") == null ? null : dec(r.get("startPrice"));
        BigDecimal to = r.get("endPrice") == null ? null : dec(r.get("endPrice"));
        List<JsonObject> list = st.where("products", p -> base.test(p) && s(p, "state").equals("0")
                && (name == null || s(p, "productName").contains(name))
                && (classify == null || st.inCategory(p, classify))
                && (parent == null || st.inCategory(p, parent))
                && (label == null || s(p, "labelId").equals(label))
                && (!"1".equals(r.get("isSeckill")) || s(p, "isSeckill").equals("1"))
                && (from == null || dec(s(p, "productPrice")).compareTo(from) >= 0)
                && (to == null || to.signum() == 0 || dec(s(p, "productPrice")).compareTo(to) <= 0)
                && (hospitalType == null || s(st.find("hospitals", "hospital_id", s(p, "hospitalId")), "hospital_type_id").equals(hospitalType)));
        if (r.get("sortPrice") != null) {
            Comparator<JsonObject> c = Comparator.comparing(p -> dec(s(p, "productPrice")));
            list.sort(r.get("sortPrice").equals("1") ? c : c.reversed());
        } else if (r.get("sortSalesVolume") != null) {
            Comparator<JsonObject> c = Comparator.comparing(p -> Store.toInt(s(p, "productSales"), 0));
            list.sort(r.get("sortSalesVolume").equals("1") ? c : c.reversed());
        }
        return list;
    }

    /** VideoDetailActivity: the video with its comments (replies under "subordinate"), newest first. */
    private JsonElement video(Req r) {
        JsonObject v = st.get("videos", "videoId", r.need("videoId"), "视频不存在");
        JsonObject d = pick(v, "videoId", "videoName", "videoImg", "videoUrl");
        List<JsonObject> all = st.where("videoComments", "videoId", s(v, "videoId"));
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : all) {
            if (!s(c, "parentId").isEmpty()) {
                continue;
            }
            JsonObject o = videoComment(c);
            o.addProperty("collectionCount", Store.toInt(s(c, "collectionCount"), 0));
            o.addProperty("isColl", 0);
            JsonArray replies = new JsonArray();
            for (JsonObject reply : all) {
                if (s(reply, "parentId").equals(s(c, "commentId"))) {
                    replies.add(videoComment(reply));
                }
            }
            o.add("subordinate", replies);
            comments.add(o);
        }
        comments.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        d.add("comments", arr(comments));
        return ok(d);
    }

    private JsonObject videoComment(JsonObject c) {
        JsonObject u = st.find("users", "userId", s(c, "userId"));
        return obj("commentId", s(c, "commentId"), "commentContent", s(c, "commentContent"), "insertTime", s(c, "insertTime"),
                "userNickname", u == null ? "用户" : s(u, "userNickname"), "userHeadimg", u == null ? "" : s(u, "userHeadimg"));
    }

    /** SearchActivity: hot words = the best-selling on-sale products the search finds (type "2": exchange goods). */
    private JsonElement hotSearch(Req r) {
        boolean ex = "2".equals(r.get("type"));
        List<JsonObject> list = st.where("products", p -> s(p, "state").equals("0")
                && (ex ? s(p, "kind").equals("ex") : s(p, "kind").equals("shop") && s(p, "type").equals("1")));
        list.sort(Comparator.comparing((JsonObject p) -> Store.toInt(s(p, "productSales"), 0)).reversed());
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < 8; i++) {
            out.add(obj("keyWordId", s(list.get(i), "productId"), "keyWord", s(list.get(i), "productName"),
                    "keyWordSort", String.valueOf(i + 1), "insertTime", s(list.get(i), "insertTime")));
        }
        return ok(out);
    }

    private List<JsonObject> sorted(String table, String key) {
        List<JsonObject> list = new ArrayList<>(st.list(table));
        list.sort(Comparator.comparing((JsonObject o) -> s(o, key)));
        if (key.endsWith("Time")) {
            java.util.Collections.reverse(list);
        }
        return list;
    }

    /** Product list item (ProductsBean / GoodBean), plus the goods_* names RecomGoodBean reads. */
    JsonObject prod(JsonObject p) {
        JsonObject o = pick(p, "productId", "productName", "productImg", "productIntro", "productPrice", "productOriginalPrice",
                "productSales", "productStock", "tag", "discountPrice", "cashCouponMoney", "classifyId", "labelId", "type",
                "vipType", "homeType", "isSeckill");
        o.addProperty("collectionNum", String.valueOf(st.where("collections", "collectionNum", s(p, "productId")).size()));
        o.addProperty("goods_id", s(p, "productId"));
        o.addProperty("goods_name", s(p, "productName"));
        o.addProperty("goods_img", s(p, "productImg"));
        o.addProperty("goods_price", s(p, "productPrice"));
        o.addProperty("goods_intro", s(p, "productIntro"));
        return o;
    }

    private JsonArray prods(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            out.add(prod(p));
        }
        return out;
    }

    private JsonElement detail(Req r, String productId) {
        JsonObject p = st.product(productId);
        if (!s(p, "state").equals("0")) {
            throw new Fail("201", "商品已下架");
        }
        JsonObject d = prod(p);
        d.add("productListimg", a(p, "productListimg").deepCopy());
        d.add("productParameter", a(p, "productParameter").deepCopy());
        d.addProperty("isSku", a(p, "attrs").size() > 0 ? "1" : "0");
        d.addProperty("url", r.base + "/product/" + productId + ".html");
        d.addProperty("phone", s(st.config, "phone"));
        d.addProperty("buyButton", ""); // optional tag texts under the buttons
        d.addProperty("shareButton", "");
        String userId = r.get("userId");
        d.addProperty("isCollection", userId != null && collection(userId, productId) != null ? 1 : 0);
        List<JsonObject> cs = st.where("comments", "productId", productId);
        cs.sort(Comparator.comparing((JsonObject c) -> s(c, "time")).reversed());
        JsonObject c = cs.isEmpty() ? null : comment(cs.get(0));
        for (String k : new String[] {"commentId", "commentUserId", "commentContent", "time", "userNickname", "userHeadimg"}) {
            d.addProperty(k, c == null ? "" : s(c, k));
        }
        d.add("commentImg", c == null ? new JsonArray() : a(c, "commentImg"));
        if (userId != null && st.find("users", "userId", userId) != null) {
            browse(userId, s(p, "kind").equals("ex") ? "2" : "1", productId);
        }
        return ok(d);
    }

    private JsonElement sku(Req r) {
        JsonObject p = st.product(r.need("productId"));
        JsonArray attrs = new JsonArray();
        JsonArray keys = new JsonArray();
        for (JsonElement e : a(p, "attrs")) {
            JsonObject at = e.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement v : a(at, "value")) {
                values.add(obj("valueId", s(v.getAsJsonObject(), "id"), "valueName", s(v.getAsJsonObject(), "name"), "skuImg", ""));
            }
            JsonObject key = obj("keyId", s(at, "keyId"), "keyName", s(at, "keyName"), "skuValues", values);
            keys.add(key);
            JsonObject o = key.deepCopy();
            o.addProperty("key", s(at, "keyName"));
            o.add("value", a(at, "value").deepCopy());
            attrs.add(o);
        }
        JsonArray combs = new JsonArray();
        for (JsonElement e : a(p, "combs")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("skuId", s(c, "id"));
            c.addProperty("skuPrice", s(c, "price"));
            c.addProperty("skuNum", s(c, "stock"));
            c.addProperty("skuImg", s(c, "specImg"));
            combs.add(c);
        }
        return ok(obj("productId", s(p, "productId"), "productIdName", s(p, "productName"), "productIdPrice", s(p, "productPrice"),
                "productIdImg", s(p, "productImg"), "attrs", attrs, "skuKeys", keys, "combs", combs));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = st.find("users", "userId", s(c, "userId"));
        JsonObject o = c.deepCopy();
        o.addProperty("commentUserId", s(c, "userId"));
        o.addProperty("userNickname", u == null ? "匿名用户" : s(u, "userNickname"));
        o.addProperty("userHeadimg", u == null ? "" : s(u, "userHeadimg"));
        return o;
    }

    private JsonElement comments(Req r) {
        List<JsonObject> all = st.where("comments", "productId", r.need("productId"));
        all.sort(Comparator.comparing((JsonObject c) -> s(c, "time")).reversed());
        int[] n = new int[5];
        n[1] = all.size();
        for (JsonObject c : all) {
            n[group(c)]++;
        }
        String sort = r.or("sort", "0");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all) {
            if (sort.equals("0") || sort.equals("1") || String.valueOf(group(c)).equals(sort)) {
                JsonObject o = comment(c);
                for (int i = 1; i <= 4; i++) {
                    o.addProperty("commentNum" + i, String.valueOf(n[i]));
                }
                list.add(o);
            }
        }
        JsonObject d = obj("comments", page(list, r.pageNum(), r.pageSize()), "goodNumber", String.valueOf(n[2]),
                "commonlyNumber", String.valueOf(n[3]), "BadNumber", String.valueOf(n[4]));
        for (int i = 1; i <= 4; i++) {
            d.addProperty("commentNum" + i, String.valueOf(n[i]));
        }
        return ok(d);
    }

    /** 2 good (score 4-5), 3 middling (3), 4 bad (1-2). */
    private static int group(JsonObject c) {
        int score = Store.toInt(s(c, "commentScore"), 5);
        return score >= 4 ? 2 : score == 3 ? 3 : 4;
    }

    // ---- favourites and browse history ----

    private JsonObject collection(String userId, String productId) {
        for (JsonObject c : st.where("collections", "userId", userId)) {
            if (s(c, "collectionNum").equals(productId)) {
                return c;
            }
        }
        return null;
    }

    /** One path, three uses: toggle {productId}, add {collectionNum}, delete {collectionIds}. */
    private JsonElement collect(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        if (r.get("collectionIds") != null) {
            List<String> ids = Arrays.asList(r.get("collectionIds").split(","));
            st.list("collections").removeIf(c -> s(c, "userId").equals(userId) && ids.contains(s(c, "collectionId")));
            return done("已取消收藏");
        }
        String productId = r.get("productId") != null ? r.get("productId") : r.need("collectionNum");
        st.product(productId);
        JsonObject c = collection(userId, productId);
        if (r.get("productId") != null && c != null) {
            st.list("collections").remove(c);
            return StandInServer.fail("300", "已取消收藏");
        }
        if (c == null) {
            st.list("collections").add(obj("collectionId", st.newId(), "userId", userId, "collectionNum", productId,
                    "collectionType", r.or("collectionType", "0"), "insertTime", now()));
        }
        return done("收藏成功");
    }

    private JsonElement uncollect(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        JsonObject c = collection(userId, r.need("collectionNum"));
        if (c == null) {
            throw new Fail("201", "未收藏该商品");
        }
        st.list("collections").remove(c);
        return done("已取消收藏");
    }

    private JsonElement collections(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.where("collections", "userId", userId)) {
            JsonObject p = st.find("products", "productId", s(c, "collectionNum"));
            if (p != null) {
                list.add(obj("collectionId", s(c, "collectionId"), "collectionType", s(c, "collectionType"), "goodsId", s(p, "productId"),
                        "productId", s(p, "productId"), "productImg", s(p, "productImg"), "productName", s(p, "productName"),
                        "productPrice", s(p, "productPrice"), "insertTime", s(c, "insertTime")));
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).reversed());
        return ok(obj("records", page(list, r.pageNum(), r.pageSize()), "goodsCount", String.valueOf(list.size()), "videoCount", "0"));
    }

    /** Remembers that a user looked at an item (toType 0 video, 1 goods, 2 exchange goods); newest last. */
    void browse(String userId, String toType, String toId) {
        st.list("browse").removeIf(b -> s(b, "userId").equals(userId) && s(b, "toType").equals(toType) && s(b, "toId").equals(toId));
        st.list("browse").add(obj("browseRecordId", st.newId(), "userId", userId, "toType", toType, "toId", toId, "time", now()));
    }

    private JsonElement history(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        boolean videos = "0".equals(r.get("toType"));
        List<JsonObject> out = new ArrayList<>();
        int goodsCount = 0;
        int videoCount = 0;
        List<JsonObject> mine = st.where("browse", "userId", userId);
        java.util.Collections.reverse(mine);
        for (JsonObject b : mine) {
            boolean video = s(b, "toType").equals("0");
            JsonObject o = obj("browseRecordId", s(b, "browseRecordId"), "toType", s(b, "toType"), "time", s(b, "time"));
            if (video) {
                JsonObject v = st.find("videos", "videoId", s(b, "toId"));
                if (v == null) {
                    continue;
                }
                videoCount++;
                o.addProperty("videoId", s(v, "videoId"));
                o.addProperty("videoName", s(v, "videoName"));
                o.addProperty("videoImg", s(v, "videoImg"));
            } else {
                JsonObject p = st.find("products", "productId", s(b, "toId"));
                if (p == null) {
                    continue;
                }
                goodsCount++;
                o.addProperty("goodsId", s(p, "productId"));
                o.addProperty("goodsName", s(p, "productName"));
                o.addProperty("goodsImg", s(p, "productImg"));
                o.addProperty("goodsPrice", s(p, "productPrice"));
                o.addProperty("hospitalName", s(st.find("hospitals", "hospital_id", s(p, "hospitalId")), "hospital_name"));
            }
            if (video == videos) {
                out.add(o);
            }
        }
        return ok(obj("records", page(out, r.pageNum(), r.pageSize()), "goodsCount", String.valueOf(goodsCount),
                "videoCount", String.valueOf(videoCount)));
    }

    private JsonElement deleteHistory(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        String ids = r.get("browseRecordId");
        String toType = r.get("toType");
        List<String> idList = ids == null ? null : Arrays.asList(ids.split(","));
        st.list("browse").removeIf(b -> s(b, "userId").equals(userId)
                && (idList == null || idList.contains(s(b, "browseRecordId")))
                && (toType == null || ids != null || s(b, "toType").equals("0") == toType.equals("0")));
        return done("已删除");
    }

    // ---- cart ----

    private static JsonObject comb(JsonObject p, String skuId) {
        for (JsonElement e : a(p, "combs")) {
            if (s(e.getAsJsonObject(), "id").equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The SKU picked for a product (null for a product without specs); fails when it is missing or unknown. */
    private static JsonObject pickComb(JsonObject p, String skuId) {
        if (a(p, "combs").size() == 0) {
            return null;
        }
        JsonObject c = comb(p, skuId);
        if (c == null) {
            throw new Fail("201", "请选择商品规格");
        }
        return c;
    }

    private static int stock(JsonObject p, JsonObject comb) {
        return Store.toInt(s(comb != null ? comb : p, comb != null ? "stock" : "productStock"), 0);
    }

    private JsonElement cart(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> mine = st.where("cart", "userId", userId);
        java.util.Collections.reverse(mine);
        for (JsonObject c : mine) {
            JsonObject p = st.find("products", "productId", s(c, "productId"));
            if (p == null) {
                continue;
            }
            JsonObject comb = comb(p, s(c, "skuId"));
            lines.add(obj("cartId", s(c, "cartId"), "productId", s(p, "productId"), "productName", s(p, "productName"),
                    "productImg", s(p, "productImg"), "skuStr", comb == null ? "" : s(comb, "desc"), "skuId", s(c, "skuId"),
                    "productNum", s(c, "productNum"), "skuNum", String.valueOf(stock(p, comb)),
                    "productPrice", comb == null ? s(p, "productPrice") : s(comb, "price"),
                    "productState", s(p, "state").equals("0") ? 0 : 1));
        }
        return ok(obj("userCarts", lines, "cartNum", String.valueOf(lines.size())));
    }

    private JsonElement addToCart(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        JsonObject p = st.product(r.need("productId"));
        if (!s(p, "state").equals("0")) {
            throw new Fail("201", "商品已下架");
        }
        JsonObject comb = pickComb(p, r.get("skuId"));
        int num = r.num("productNum", 1);
        if (num < 1) {
            throw new Fail("201", "数量至少为 1");
        }
        String skuId = comb == null ? "" : s(comb, "id");
        JsonObject line = null;
        for (JsonObject c : st.where("cart", "userId", userId)) {
            line = s(c, "productId").equals(s(p, "productId")) && s(c, "skuId").equals(skuId) ? c : line;
        }
        int total = num + (line == null ? 0 : Store.toInt(s(line, "productNum"), 0));
        if (total > stock(p, comb)) {
            throw new Fail("201", "库存不足");
        }
        if (line == null) {
            st.list("cart").add(obj("cartId", st.newId(), "userId", userId, "productId", s(p, "productId"), "skuId", skuId,
                    "productNum", String.valueOf(total)));
        } else {
            line.addProperty("productNum", String.valueOf(total));
        }
        return done("已加入购物车");
    }

    private JsonElement editCart(Req r) {
        JsonObject line = st.get("cart", "cartId", r.need("cartId"), "购物车商品不存在");
        int num = r.num("productNum", 0);
        if (num < 1) {
            throw new Fail("201", "数量至少为 1");
        }
        JsonObject p = st.product(s(line, "productId"));
        if (num > stock(p, comb(p, s(line, "skuId")))) {
            throw new Fail("201", "库存不足");
        }
        line.addProperty("productNum", String.valueOf(num));
        return done("修改成功");
    }

    private JsonElement deleteCart(Req r) {
        List<String> ids = Arrays.asList(r.need("cartIds").split(","));
        if (!st.list("cart").removeIf(c -> ids.contains(s(c, "cartId")))) {
            throw new Fail("201", "购物车商品不存在");
        }
        return done("删除成功");
    }

    // ---- orders ----

    /** One line of an order being placed: from cartIds, or from productId/skuId/productNum. */
    private static final class Line {
        JsonObject p;
        JsonObject comb;
        int num;
        JsonObject cart;

        BigDecimal price() {
            return dec(comb == null ? s(p, "productPrice") : s(comb, "price"));
        }
    }

    private List<Line> lines(Req r, String userId) {
        List<Line> lines = new ArrayList<>();
        if (r.get("cartIds") != null) {
            for (String id : r.get("cartIds").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject c = st.get("cart", "cartId", id.trim(), "购物车商品不存在");
                if (!s(c, "userId").equals(userId)) {
                    throw new Fail("201", "购物车商品不存在");
                }
                lines.add(line(s(c, "productId"), s(c, "skuId"), Store.toInt(s(c, "productNum"), 1), c));
            }
        } else {
            lines.add(line(r.need("productId"), r.get("skuId"), r.num("productNum", 1), null));
        }
        if (lines.isEmpty()) {
            throw new Fail("201", "请选择商品");
        }
        return lines;
    }

    private Line line(String productId, String skuId, int num, JsonObject cart) {
        Line l = new Line();
        l.p = st.product(productId);
        if (!s(l.p, "state").equals("0")) {
            throw new Fail("201", s(l.p, "productName") + " 已下架");
        }
        l.comb = pickComb(l.p, skuId);
        l.num = num;
        l.cart = cart;
        if (num < 1 || num > stock(l.p, l.comb)) {
            throw new Fail("201", s(l.p, "productName") + " 库存不足");
        }
        return l;
    }

    private JsonObject address(Req r, String userId) {
        if (r.get("userAddressId") != null) {
            JsonObject a = st.get("addresses", "userAddressId", r.get("userAddressId"), "收货地址不存在");
            if (!s(a, "userId").equals(userId)) {
                throw new Fail("201", "收货地址不存在");
            }
            return a;
        }
        JsonObject found = null;
        for (JsonObject a : st.where("addresses", "userId", userId)) {
            found = found == null || s(a, "defaultType").equals("1") ? a : found;
        }
        return found;
    }

    private JsonElement orderView(Req r) {
        JsonObject u = st.user(r.get("userId"));
        List<Line> lines = lines(r, s(u, "userId"));
        JsonObject a = address(r, s(u, "userId"));
        JsonArray items = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) {
            sum = sum.add(l.price().multiply(BigDecimal.valueOf(l.num)));
            items.add(obj("productId", s(l.p, "productId"), "productName", s(l.p, "productName"), "productImg", s(l.p, "productImg"),
                    "skuId", l.comb == null ? "" : s(l.comb, "id"), "skuStr", l.comb == null ? "" : s(l.comb, "desc"),
                    "productPrice", money(l.price()), "productNum", String.valueOf(l.num), "cartId", l.cart == null ? "" : s(l.cart, "cartId")));
        }
        BigDecimal postage = dec(s(st.config, "postage"));
        return ok(obj("address", a == null ? null : a.deepCopy(), "products", items, "postage", money(postage),
                "productPriceAll", money(sum), "orderShouldPay", money(sum.add(postage)),
                "userCoupon", s(u, "userCoupon"), "userCash", s(u, "userCash")));
    }

    private JsonObject newOrder(JsonObject u, String kind, String productId, String name, String img, BigDecimal price,
                                int num, JsonObject comb, JsonObject addr, String payType) {
        BigDecimal total = price.multiply(BigDecimal.valueOf(num));
        BigDecimal postage = kind.equals("shop") || kind.equals("ex") ? dec(s(st.config, "postage")) : BigDecimal.ZERO;
        JsonObject o = obj("orderId", st.newId(), "orderNum", st.newOrderNum(), "userId", s(u, "userId"), "kind", kind,
                "orderState", "0", "orderPayType", payType == null ? "0" : payType, "productId", productId, "productName", name,
                "productImg", img, "productPrice", money(price), "productNum", String.valueOf(num),
                "sku", comb == null ? "" : s(comb, "desc"), "skuId", comb == null ? "" : s(comb, "id"),
                "postage", money(postage), "orderShouldPay", money(total.add(postage)), "orderPayment", money(total.add(postage)),
                "userCoupon", "0.00", "userCash", "0.00", "contributionValue", "0.00",
                "receiverName", addr == null ? s(u, "userNickname") : s(addr, "userName"),
                "receiverTel", addr == null ? s(u, "userPhone") : s(addr, "userPhone"),
                "addressArea", s(addr, "addressArea"), "addressDetail", s(addr, "addressDetail"), "orderShipStyleName", "",
                "insertTime", now(), "payTime", "", "sendTime", "", "receivingTime", "", "refundInsertTime", "",
                "orderPayNum", "", "deleted", false);
        st.list("orders").add(o);
        return o;
    }

    private static JsonObject unpaid(JsonObject... orders) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : orders) {
            ids.add(s(o, "orderId"));
        }
        return obj("code", "500", "msg", UNPAID, "data", obj("orderId", ids.get(0), "orderIds", String.join(",", ids),
                "orderNum", s(orders[0], "orderNum"), "orderState", s(orders[0], "orderState")));
    }

    private JsonElement placeOrder(Req r) {
        JsonObject u = st.user(r.get("userId"));
        List<Line> lines = lines(r, s(u, "userId"));
        JsonObject addr = address(r, s(u, "userId"));
        for (Line l : lines) {
            if (addr == null && !s(l.p, "kind").equals("goods")) {
                throw new Fail("201", "请先添加收货地址");
            }
        }
        List<JsonObject> made = new ArrayList<>();
        for (Line l : lines) {
            made.add(newOrder(u, s(l.p, "kind"), s(l.p, "productId"), s(l.p, "productName"), s(l.p, "productImg"), l.price(),
                    l.num, l.comb, s(l.p, "kind").equals("goods") ? null : addr, r.get("orderPayType")));
            changeStock(l.p, l.comb, -l.num);
            if (l.cart != null) {
                st.list("cart").remove(l.cart);
            }
        }
        return unpaid(made.toArray(new JsonObject[0]));
    }

    private static void changeStock(JsonObject p, JsonObject comb, int delta) {
        if (comb != null) {
            comb.addProperty("stock", String.valueOf(Store.toInt(s(comb, "stock"), 0) + delta));
        }
        p.addProperty("productStock", String.valueOf(Store.toInt(s(p, "productStock"), 0) + delta));
    }

    private JsonElement orders(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        String name = r.get("productName");
        String state = r.get("orderState");
        boolean refund = "1".equals(r.get("isRefund"));
        String type = r.get("type"); // product type of the order's item: "2" = exchange (points) orders only
        List<JsonObject> list = st.where("orders", o -> s(o, "userId").equals(userId) && !o.get("deleted").getAsBoolean()
                && !s(o, "kind").equals("recharge") && !s(o, "kind").equals("settle")
                && (type == null || s(st.find("products", "productId", s(o, "productId")), "type").equals(type))
                && (name == null || s(o, "productName").contains(name))
                && (refund ? Arrays.asList("5", "6").contains(s(o, "orderState")) : state == null || s(o, "orderState").equals(state)));
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).thenComparing(o -> Long.parseLong(s(o, "orderId"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(list, r.pageNum(), r.pageSize())) {
            out.add(render(o));
        }
        return ok(out);
    }

    /** MineOrderSearchActivity: the user's orders whose product name holds the keyword, as legacy MineOrderData rows. */
    private JsonElement searchOrders(Req r) {
        String userId = s(st.user(r.get("userId")), "userId");
        String name = r.or("productName", "");
        List<JsonObject> list = st.where("orders", o -> s(o, "userId").equals(userId) && !o.get("deleted").getAsBoolean()
                && !s(o, "kind").equals("recharge") && !s(o, "kind").equals("settle") && s(o, "productName").contains(name));
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "insertTime")).thenComparing(o -> Long.parseLong(s(o, "orderId"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : page(list, r.pageNum(), r.pageSize())) {
            JsonObject p = st.find("products", "productId", s(o, "productId"));
            out.add(obj("order_id", s(o, "orderId"), "orderNum", s(o, "orderNum"), "order_state", s(o, "orderState"),
                    "order_payment", s(o, "orderPayment"), "goodsSize", s(o, "productNum"), "order_arelt", "", "is_stock_right", "",
                    "hospital_name", s(st.find("hospitals", "hospital_id", s(p, "hospitalId")), "hospital_name"),
                    "goods", arr(List.of(obj("goods_id", s(o, "productId"), "goods_img", s(o, "productImg"))))));
        }
        return ok(out);
    }

    /** MineRefundDetailActivity: a refund request with the buyer's remarks; a paid order becomes "5" (refunding). */
    private JsonElement refund(Req r) {
        JsonObject o = order(r);
        if (!paid(o)) {
            throw new Fail("201", "当前订单状态不能申请退款");
        }
        o.addProperty("refundRemarks", r.need("refundRemarks"));
        o.addProperty("refundInsertTime", now());
        o.addProperty("orderState", "5");
        return ok("退款申请已提交，等待审核", render(o));
    }

    /** PostJudgeGoodsActivity: the review of an order waiting for one ("3") joins its product's comments; the order is done ("4"). */
    private JsonElement saveComment(Req r) {
        JsonObject u = st.user(r.get("userId"));
        JsonObject o = order(r);
        if (!s(o, "orderState").equals("3")) {
            throw new Fail("201", "当前订单状态不能评价");
        }
        int score = r.num("commentScore", 0);
        if (score < 1 || score > 5) {
            throw new Fail("201", "请为商品打分");
        }
        JsonArray imgs = new JsonArray();
        for (String img : r.or("commentImg", "").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.contains("/upload/") ? img.substring(img.indexOf("/upload/")).trim() : img.trim());
            }
        }
        st.list("comments").add(obj("commentId", st.newId(), "productId", s(o, "productId"), "userId", s(u, "userId"),
                "orderId", s(o, "orderId"), "commentScore", String.valueOf(score), "commentContent", r.need("commentContent"),
                "commentImg", imgs, "time", now()));
        o.addProperty("orderState", "4");
        return done("评价成功");
    }

    private JsonObject order(Req r) {
        JsonObject o = st.get("orders", "orderId", r.need("orderId"), "订单不存在");
        if (o.get("deleted").getAsBoolean() || (r.get("userId") != null && !s(o, "userId").equals(r.get("userId")))) {
            throw new Fail("201", "订单不存在");
        }
        return o;
    }

    private JsonObject render(JsonObject o) {
        JsonObject d = o.deepCopy();
        d.remove("deleted");
        JsonObject p = st.find("products", "productId", s(o, "productId"));
        d.addProperty("goods_id", s(o, "productId"));
        d.addProperty("hospitalName", s(st.find("hospitals", "hospital_id", s(p, "hospitalId")), "hospital_name"));
        return d;
    }

    private JsonElement cancel(Req r) {
        JsonObject o = order(r);
        if (!s(o, "orderState").equals("0")) {
            throw new Fail("201", "只有待付款订单可以取消");
        }
        o.addProperty("orderState", "7");
        JsonObject p = st.find("products", "productId", s(o, "productId"));
        if (p != null) {
            changeStock(p, comb(p, s(o, "skuId")), Store.toInt(s(o, "productNum"), 0));
        }
        return done("订单已取消");
    }

    /** Moves an order from one of the states in from to state to (null = delete). */
    private JsonElement move(Req r, String from, String to, String okMsg, String failMsg) {
        JsonObject o = order(r);
        if (!Arrays.asList(from.split(",")).contains(s(o, "orderState"))) {
            throw new Fail("201", failMsg);
        }
        if (to == null) {
            o.addProperty("deleted", true);
        } else {
            o.addProperty("orderState", to);
            o.addProperty("receivingTime", now());
        }
        return done(okMsg);
    }

    private static boolean paid(JsonObject o) {
        return Arrays.asList("1", "2", "3", "4").contains(s(o, "orderState"));
    }

    private JsonElement exchangeEquity(Req r) {
        JsonObject o = order(r);
        if (o.has("exchanged")) {
            return StandInServer.fail("201", "该权益卡已兑换");
        }
        if (!s(o, "kind").equals("equity")) {
            throw new Fail("300", "该订单不是权益卡订单");
        }
        if (!paid(o)) {
            throw new Fail("300", "订单未支付，无法兑换");
        }
        JsonObject u = st.user(s(o, "userId"));
        BigDecimal v = dec(s(o, "orderPayment"));
        st.addBalance(u, "userCoupon", v, "");
        st.bill(s(u, "userId"), "1", true, v, "权益卡兑换积分");
        o.addProperty("exchanged", now());
        return done("兑换成功，积分已到账");
    }

    private JsonElement payAgain(Req r) {
        JsonObject o = order(r);
        if (!s(o, "orderState").equals("0")) {
            throw new Fail("300", "订单已支付或已关闭");
        }
        if (r.get("orderPayType") != null) {
            o.addProperty("orderPayType", r.get("orderPayType"));
        }
        return unpaid(o);
    }

    private JsonObject orderByAnyId(String id) {
        JsonObject o = st.find("orders", "orderNum", id);
        return o != null ? o : st.find("orders", "orderId", id);
    }

    private JsonElement payQuery(Req r) {
        JsonObject o = orderByAnyId(r.need("originalMerOrderId"));
        if (o == null) {
            return obj("code", "201", "msg", "订单不存在", "status", 1);
        }
        return paid(o) ? obj("code", "200", "msg", "已支付", "status", 0) : obj("code", "200", "msg", "未支付", "status", 1);
    }

    private JsonElement payResult(Req r) {
        JsonObject o = orderByAnyId(r.need("userOrderId"));
        if (o == null) {
            throw new Fail("201", "订单不存在");
        }
        boolean done = paid(o);
        return ok(done ? "已支付" : "未支付", obj("statusInt", done ? "1" : "0", "error_msg", done ? "" : "未支付"));
    }

    private JsonElement buyEquityCard(Req r) {
        JsonObject u = st.user(r.get("userId"));
        if (s(u, "isEquity").equals("1")) {
            throw new Fail("201", "您已是权益会员");
        }
        JsonObject o = newOrder(u, "equity", "", "权益卡", s(st.config, "equityCardImg"), dec(s(st.config, "equityCardPrice")),
                1, null, null, r.get("payType"));
        o.addProperty("topManagerId", r.or("topManagerId", ""));
        return unpaid(o);
    }

    private JsonElement recharge(Req r) {
        JsonObject u = st.user(r.get("userId"));
        BigDecimal v = dec(r.need("money"));
        if (v.signum() <= 0) {
            throw new Fail("201", "请输入充值金额");
        }
        return unpaid(newOrder(u, "recharge", "", "余额充值", "", v, 1, null, null, r.get("orderPayType")));
    }

    private JsonElement settle(Req r) {
        JsonObject u = st.user(r.get("userId"));
        String[] required = {"storeName", "userName", "addressDetail"};
        for (String k : required) {
            r.need(k);
        }
        for (String k : new String[] {"storeName", "addressIds", "addressNames", "addressDetail", "doorway", "indoor", "license",
                "idNumberImg", "salesmanId", "agentId"}) {
            u.addProperty(k, r.or(k, ""));
        }
        u.addProperty("storeUserName", r.get("userName"));
        u.addProperty("storeIdNumber", r.or("idNumber", ""));
        u.addProperty("storeState", "0");
        return unpaid(newOrder(u, "settle", "", "门店入驻费", "", dec(s(st.config, "settleFee")), 1, null, null, r.get("orderPayType")));
    }

    // ---- test hooks (see StandInServer.markOrderPaid / markOrderShipped) ----

    void markPaid(JsonObject o) {
        if (!s(o, "orderState").equals("0")) {
            throw new IllegalStateException("order " + s(o, "orderId") + " is not unpaid");
        }
        o.addProperty("orderState", "1");
        o.addProperty("payTime", now());
        o.addProperty("orderPayNum", "PAY" + s(o, "orderNum"));
        JsonObject p = st.find("products", "productId", s(o, "productId"));
        if (p != null) {
            p.addProperty("productSales", String.valueOf(Store.toInt(s(p, "productSales"), 0) + Store.toInt(s(o, "productNum"), 0)));
        }
        JsonObject u = st.find("users", "userId", s(o, "userId"));
        if (u != null && s(o, "kind").equals("recharge")) {
            st.addBalance(u, "userCash", dec(s(o, "orderPayment")), "");
            st.bill(s(u, "userId"), "0", true, dec(s(o, "orderPayment")), "余额充值");
        } else if (u != null && s(o, "kind").equals("equity")) {
            u.addProperty("isEquity", "1");
        } else if (u != null && s(o, "kind").equals("settle")) {
            u.addProperty("storeState", "1");
        }
    }

    void markShipped(JsonObject o) {
        if (!s(o, "orderState").equals("1")) {
            throw new IllegalStateException("order " + s(o, "orderId") + " is not paid and waiting for shipment");
        }
        o.addProperty("orderState", "2");
        o.addProperty("sendTime", now());
        o.addProperty("orderShipStyleName", "顺丰速运");
        String nu = "SF" + s(o, "orderNum");
        o.add("expressJson", obj("com", "shunfeng", "nu", nu, "state", "0", "status", "200", "message", "ok", "ischeck", "0",
                "condition", "", "data", arr(List.of(obj("context", "商家已发货", "time", now(), "ftime", now())))));
    }
}
