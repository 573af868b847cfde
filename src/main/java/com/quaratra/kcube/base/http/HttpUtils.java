/*
 * Builds request parameters for the app's server endpoints and sends each request asynchronously,
 * passing the result to the caller's callback. Most methods fill the static map with the logged-in
 * user's id and their own optional fields, then hand it to postJson. postJson logs a masked copy,
 * serializes the map to a JSON body, posts it to the fixed host plus the given path, and clears
 * the map afterwards. Every builder writes into that one static map, so a request carries whatever
 * the map holds when postJson runs, and the clear at the end is what empties it for the next call.
 * Some methods do not use postJson: there are plain OkHttpUtils form posts, an OkGo multipart
 * upload, a hand-built OkHttp multipart upload answered on the main thread, and an encrypted form
 * post for system settings.
 */
package com.quaratra.kcube.base.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.net.callback.JsonCallback;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 类说明：Http网络请求
 */
public class HttpUtils {

    /**
     * Page size sent with every paged list request; it is kept as a string so it goes into the
     * string map as is.
     */
    private static String pageSize = "10";
    /**
     * Shared parameter map: builders add keys to it, and postJson serializes it and then clears
     * it, so between requests it is expected to be empty.
     */
    private static Map<String, String> map = new HashMap<>();
    private static String URL = null;

    /**
     * Delegates with an empty type, which fails the isEmpty check below, so no type key is sent.
     */
    public static void doAsyncGetMyInfo(Callback requestCallback) {
        doAsyncGetMyInfo("", requestCallback);
    }

    /**
     * 获取个人信息
     */
    public static void doAsyncGetMyInfo(String type, Callback requestCallback) {
        // The user id is sent only when a session exists; a logged-out call posts the request
        // without it.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getUser", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否弹注册领取卡券的弹框
     */
    public static void indeXpopUp(Callback requestCallback) {
        // Clears the shared map before filling it, so this request sends at most the user id,
        // whatever the map held before.
        map.clear();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        LogUtils.i("是否弹注册领取卡券的弹框 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/indeXpopUp", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param orderId
     * @param requestCallback
     * @desc 订单详情
     */
    public static void getOrderView(Map<String, String> orderId, Callback requestCallback) {
        // The caller's map is posted as given, and postJson clears it once the request is queued,
        // so it comes back empty and must be refilled before another call.
        try {
            postJson("/app/product/getOrderView", orderId, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the caller's map unchanged; like getOrderView, the map is emptied by postJson after
     * sending.
     */
    public static void getUserAccount(Map<String, String> maps, Callback requestCallback) {
        try {
            postJson("/app/user/getUserAccount", maps, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void androidRechargeSwitch(String androidKey, Callback requestCallback) {
        try {
            // Adds androidKey to the shared map, so any keys already in it are sent as well.
            map.put("androidKey", androidKey);
            postJson("/app/user/androidRechargeSwitch", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param requestCallback
     * @desc 通用接口
     */
    public static void commonPost(String url, Map<String, String> map, Callback requestCallback) {
        // Generic entry for any endpoint: postJson appends url to the fixed host, and the given
        // map is cleared after sending.
        try {
            postJson(url, map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void appVersion(Callback requestCallback) {
        try {
            // Posts the shared map without adding keys, so after a previous send has cleared it
            // the body is the empty JSON object {}.
            postJson("/app/user/appVersion", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void payOrder(Map<String, String> printPhoto, Callback requestCallback) {
        try {
            // The caller's map is serialized as the order body and then cleared by postJson.
            postJson("/app/home/payOrder", printPhoto, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param printPhoto
     * @param requestCallback
     * @desc 添加充值订单
     */
    public static void payRechargeBalance(Map<String, String> printPhoto, Callback requestCallback) {
        try {
            // Same flow as payOrder, only against the recharge endpoint.
            postJson("/app/home/payRechargeBalance", printPhoto, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param userOrderId
     * @param requestCallback
     * @desc 查询订单状态
     */
    public static void payResultQuery(String userOrderId, Callback requestCallback) {
        // The order id is the only key added here; it is sent together with anything already in
        // the shared map.
        map.put("userOrderId", userOrderId);
        try {
            postJson("/app/home/payResultQuery", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMyUserCollection(int pageNum, Utils.MyResultCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Paging is sent as the caller's page number plus the fixed pageSize of 10.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("getMyUserCollection" + URLBuilder.format(map));
        try {
            postJson("/app/user/getMyUserCollection", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void editUser(String userPhone, String code, String userPass, String userUsedPass, String userNickname,
                                int userSex, String userHeadimg, Utils.MyResultCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Each text field is added only when it is non-empty, so both null and "" leave the key
        // out of the request.
        if (!TextUtils.isEmpty(userPhone)) {
            map.put("userPhone", userPhone);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(userPass)) {
            map.put("userPass", userPass);
        }
        if (!TextUtils.isEmpty(userUsedPass)) {
            map.put("userUsedPass", userUsedPass);
        }
        if (!TextUtils.isEmpty(userNickname)) {
            map.put("userNickname", userNickname);
        }
        // Sex is optional: pass -1 or less to leave it out, while 0 and above are sent as text,
        // e.g. 2 becomes "2".
        if (userSex > -1) {
            map.put("userSex", String.valueOf(userSex));
        }
        if (!TextUtils.isEmpty(userHeadimg)) {
            map.put("userHeadimg", userHeadimg);
        }
        try {
            postJson("/app/user/editUser", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserAddress(Callback requestCallback) {
        // Sends only the session user id, or an empty object when nobody is logged in.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        LogUtils.i("getUserAddress" + URLBuilder.format(map));
        try {
            postJson("/app/user/getUserAddress", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserCoupon(Callback requestCallback) {
        // Same user-id-only request shape as getUserAddress, against the coupon endpoint.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        LogUtils.i("getUserCoupon" + URLBuilder.format(map));
        try {
            postJson("/app/user/getUserCoupon", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void myTeam(Callback requestCallback) {
        // Same user-id-only request shape, against the team endpoint.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        LogUtils.i("myTeam" + URLBuilder.format(map));
        try {
            postJson("/app/user/myTeam", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getHomeBanner(Utils.MyResultCallback requestCallback) {
        try {
            // Form post with no parameters, tagged with its path string rather than the
            // application context that the other OkHttpUtils calls use.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/home/index")
                    .tag("/app/home/index")
                    .build().execute(requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getHomeGoodList(String pageNum, String productName, String classifyId,
                                       String labelId, String type, String vipType, HttpListBeanCallback listBeanCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // pageNum is a String here, so String.valueOf returns it unchanged; a null pageNum becomes
        // the text "null".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // An empty or null type defaults to "1", and vipType is added only when type is "0", so
        // for example type "2" ignores vipType.
        if (TextUtils.isEmpty(type)) {
            type = "1";
        }
        map.put("type", type);
        if (TextUtils.equals("0", type)) {
            map.put("vipType", vipType);
        }
        // These three filters are checked only for null, so an empty string is still sent as an
        // empty filter value.
        if (productName != null) {
            map.put("productName", productName);
        }
        if (labelId != null) {
            map.put("labelId", labelId);
        }
        if (classifyId != null) {
            map.put("classifyId", classifyId);
        }

        LogUtils.i("/app/product/getProductList" + URLBuilder.format(map));
        try {
            postJson("/app/product/getProductList", map, listBeanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Common JSON sender. It replaces a null map with an empty one, logs a masked copy, posts the
     * Gson serialization as application/json to the fixed host plus url, and then clears the map
     * it was given.
     */
    private static void postJson(String url, Map<String, String> map, Callback callback) {
        if (map == null) {
            map = new HashMap<>();
        }
        // passwords are masked in the log output only
        Map<String, String> logMap = new HashMap<>(map);
        if (logMap.containsKey("userPass")) {
            logMap.put("userPass", "***");
        }
        if (logMap.containsKey("userUsedPass")) {
            logMap.put("userUsedPass", "***");
        }
        LogUtils.i(url + "-----" + URLBuilder.format(logMap));
        // Gson skips null values by default, so keys put with a null value, such as a missing
        // code, are left out of the JSON. Tagging with the application context groups these
        // requests under one tag for cancelling.
        OkHttpUtils.postString()
                .url("https://api.shop.example" + url)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(MyApplication.getContext())
                .build()
                .execute(callback);
        // The body string is built before execute, so clearing here does not change what is sent;
        // it empties the shared map, or the caller's own map, for the next request.
        map.clear();
    }

    /**
     * Multipart post through OkGo: each entry of params becomes a form field, every file in files
     * goes under the field name file, and the response is handed to callback.
     */
    public static <T> void postRequestJson(String url, Object tag, Map<String, String> params, List<File> files, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method post");
        PostRequest request = (PostRequest) OkGo.post("https://api.shop.example" + url).tag(tag);
        PostRequest postRequest = (PostRequest) request.params(params);

        postRequest.addFileParams("file", files);

        postRequest.execute(callback);
        // params is cleared only after the request has been queued, so a caller that passes the
        // shared map gets it back empty.
        params.clear();
    }

    /**
     * Builds a multipart form by hand and posts it with a new OkHttpClient; the reply is parsed as
     * NormalEntity and delivered to callback on the main thread.
     */
    public static void uploadFileWithJson(Context context, String url, Map<String, String> params, List<File> files, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With no params only the file parts are added; otherwise each params entry becomes a form
        // field before the files.
        if (params == null) {
            for (int i = 0; i < files.size(); i++) {
                multipartBodyBuilder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=file;filename=file.jpg"),
                        RequestBody.create(MediaType.parse("image/png"), files.get(i)))
                        .build();
            }
        } else {
            Iterator<String> keys = params.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                multipartBodyBuilder.addFormDataPart(key, params.get(key));
            }
            // Each file part declares the name file, the filename file.jpg and its byte length, so
            // a 2048-byte file adds filesize=2048 to its Content-Disposition header; the content
            // is sent as image/png.
            for (int i = 0; i < files.size(); i++) {
                //设置文件参数
                multipartBodyBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=file;filename=file.jpg;filesize=" + files.get(i).length()),
                        RequestBody.create(MediaType.parse("image/png"), files.get(i)));
            }
        }

        MultipartBody requestBody = multipartBodyBuilder.build();
        Request request = new Request.Builder().url("https://api.shop.example" + url).post(requestBody).build();
        // The handler is bound to the context's main looper so the callback methods run on the UI
        // thread, whichever thread OkHttp answers on.
        Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // enqueue returns at once; OkHttp runs the call on its own dispatcher threads and
                // invokes one of the two methods below.
                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures such as timeouts reach onError with the original
                        // IOException.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null callback is allowed; the outcome is then discarded.
                                if (callback != null) {
                                    callback.onError(call, e);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here on the OkHttp thread because reading blocks and
                        // the body can be consumed only once; only the finished string crosses to
                        // the main thread.
                        final String json = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only a 2xx status is parsed; any other status calls onError with
                                // the status message, e.g. the reason text of a 500 response.
                                if (response.isSuccessful()) {
                                    try {
                                        // A body that Gson cannot map to NormalEntity throws here
                                        // and is reported through onError instead of onResponse.
                                        NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                                        if (callback != null) {
                                            callback.onResponse(entity);
                                        }
                                    } catch (Exception e) {
                                        if (callback != null) {
                                            callback.onError(call, e);
                                        }
                                        e.printStackTrace();
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onError(call, new Exception(response.message()));
                                    }
                                }

                            }
                        });
                    }
                });
            }
        }).start();


    }

    /**
     * 描述：提交商家入驻
     */
    public static void doAsyncPutStoreInfo(String updateStoreType, String storeType1, String orderPayType,
                                           String userName, String storeName, String addressIds,
                                           String addressNames, String addressDetail, String doorway,
                                           String indoor, String license, String idNumberImg,
                                           String idNumber, HttpListBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // The key for storeType1 is supplied by the caller in updateStoreType, so one method can
        // set different store-type fields.
        map.put(updateStoreType, storeType1);
        // Each optional field below is added only when it is neither null nor empty.
        if (orderPayType != null && !orderPayType.equals("")) {
            map.put("orderPayType", orderPayType);
        }
        if (userName != null && !userName.equals("")) {
            map.put("userName", userName);
        }
        if (idNumber != null && !idNumber.equals("")) {
            map.put("idNumber", idNumber);
        }
        if (storeName != null && !storeName.equals("")) {
            map.put("storeName", storeName);
        }
        if (addressIds != null && !addressIds.equals("")) {
            map.put("addressIds", addressIds);
        }
        if (addressNames != null && !addressNames.equals("")) {
            map.put("addressNames", addressNames);
        }
        if (addressDetail != null && !addressDetail.equals("")) {
            map.put("addressDetail", addressDetail);
        }
        if (doorway != null && !doorway.equals("")) {
            map.put("doorway", doorway);
        }
        if (indoor != null && !indoor.equals("")) {
            map.put("indoor", indoor);
        }
        if (license != null && !license.equals("")) {
            map.put("license", license);
        }
        if (idNumberImg != null && !idNumberImg.equals("")) {
            map.put("idNumberImg", idNumberImg);
        }


        LogUtils.i("商家入驻提交 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/home/settle", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：获取首页  商品列表
     */
    public static void getNewList(String pageNum, HttpListBeanCallback requestCallback) {
        // Unlike most list builders, no user id is added, so this page request is the same for
        // every user.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("获取首页  商品列表 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/home/newsPage", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getClassTitleList(HttpListBeanCallback requestCallback) {
        try {
            // Form post with no parameters, tagged with the application context.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/product/getClassify")
                    .tag(MyApplication.getContext())
                    .build().execute(requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：获取二级分类
     */
    public static void getClassTwoList(String classifyId, HttpBeanCallback requestCallback) {
        // The classifyId is put even when null, in which case Gson omits it from the body.
        map.put("classifyId", classifyId);
        LogUtils.i("获取二级分类 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/product/getSubordinateClassify", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void giveCoupon(String money, String phone, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // money and phone are each optional; a null leaves the key out.
        if (money != null) {
            map.put("money", money);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        LogUtils.i("赠送现金券 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/giveCoupon", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void transferPoints(String integralQuantity, String phone, String code, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (integralQuantity != null) {
            map.put("integralQuantity", integralQuantity);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        // code is put even when it is null; Gson then leaves it out of the body.
        map.put("code", code);
        LogUtils.i("赠送积分 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/home/transferPoints", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void transferPointsReward(String integralReward, String phone, String code, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Same shape as transferPoints, except the amount travels under integralReward and the
        // request goes to the reward endpoint.
        if (integralReward != null) {
            map.put("integralReward", integralReward);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        map.put("code", code);
        LogUtils.i("赠送积分 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/home/transferPointsReward", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putCouponPic(String money, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Sends the amount to the coupon-data endpoint, not to giveCoupon's endpoint.
        if (money != null) {
            map.put("money", money);
        }
        LogUtils.i("赠送现金券 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/giveCouponData", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @desc 商品详情
     */
    public static void getProductDetails(String productId, String skuId, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // productId and skuId are each optional, so a call can ask for a product without picking a
        // SKU.
        if (productId != null) {
            map.put("productId", productId);
        }
        if (skuId != null) {
            map.put("skuId", skuId);
        }
        LogUtils.i("商品详情 传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/product/getProductDetail", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 订单详情
     */
    public static void getOrderDetails(String orderId, Callback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // orderId is put unconditionally; a null id is dropped from the JSON.
        map.put("orderId", orderId);
        try {
            postJson("/app/home/orderDetail", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 获取推荐项目
     */
    public static void getNewShare(String newId, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // newId is put unconditionally and sent with the optional user id.
        map.put("newId", newId);
        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/newsView", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getRecommendProductList(String pageNum, HttpListBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // A null pageNum leaves the key out, unlike getHomeGoodList, which sends it as the text
        // "null".
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        try {
            postJson("/app/product/getRecommendProductList", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：获取商品库存
     */
    public static void getProductPreameter(String StoreId, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (StoreId != null) {
            // The StoreId argument is sent under the key productId.
            map.put("productId", StoreId);
        }

        LogUtils.i("获取商品SKU 库存  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/product/getSku", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doPostImage(File file, HttpBeanCallback requestCallback) {
        LogUtils.i("上传图片  file的值" + file);

        try {
            // Multipart post with a single file under the field imgFile and the filename
            // uploadImg.jpg.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/genericClass/uploadImg")
                    .addFile("imgFile", "uploadImg.jpg", file)
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 发送短信验证码
     */
    public static void getSendMS(String userPhone, Callback requestCallback) {
        if (userPhone != null) {
            // The phone number is the only key added; it is skipped when null.
            map.put("userPhone", userPhone);
        }
        try {
            postJson("/app/genericClass/toTel", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：登录
     */
    public static void doAsyncLogin(String userPhone, String userPass, HttpBeanCallback requestCallback) {
        // Both credentials are optional here; userPass reaches the body in plain form and is
        // masked only in postJson's log line.
        if (userPhone != null) {
            map.put("userPhone", userPhone);
        }
        if (userPass != null) {
            map.put("userPass", userPass);
        }

        try {
            postJson("/app/user/login", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：注册
     */
    public static void doAsyncRegister(String userPhone, String yzmCode, String userPass, String userHeadimg,
                                       String userNickname, String partyType, String openId,
                                       String sex, String qrcode, HttpBeanCallback requestCallback) {

        // Phone, code and password are put without checks; a null value is simply dropped from the
        // JSON by Gson.
        map.put("userPhone", userPhone);
        map.put("code", yzmCode);
        map.put("userPass", userPass);
        if (userHeadimg != null) {
            map.put("userHeadimg", userHeadimg);
        }
        if (userNickname != null) {
            map.put("userNickname", userNickname);
        }
        // The openId goes under one of two keys chosen by an exact, case-sensitive match on
        // partyType; any other value adds neither key.
        if (partyType != null) {
            if (partyType.equals("QQ")) {
                map.put("userQq", openId);
            } else if (partyType.equals("weChat")) {
                map.put("userWechat", openId);
            }
        }
        if (qrcode != null) {
            // The inviter id is the text after the first '=': a code ending in
            // invitationUserIdQRCode=123 yields 123, and if another '=' follows, only the part up
            // to it is kept.
            if (qrcode.contains("invitationUserIdQRCode")) {
                map.put("invitationUserId", qrcode.split("=")[1]);
            }
        }

        // Sex letters map to codes, "m" to "1" and "f" to "2"; any other value sends no userSex.
        if (sex != null) {
            if (sex.equals("m")) {
                map.put("userSex", "1");
            } else if (sex.equals("f")) {
                map.put("userSex", "2");
            }
        }


        try {
            postJson("/app/user/register", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新增我的收藏      收藏
     */
    public static void getProductCollet(String productId, HttpBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // productId is put even when null, so a null id is omitted from the body.
        map.put("productId", productId);
        LogUtils.i("新增我的收藏  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/userCollection", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void deleteUserPhone(String code, String deletPhone, HttpBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("code", code);
        map.put("userPhone", deletPhone);
        // Unlike the other builders this call has no try block, so an exception raised while
        // building the request reaches the caller.
        postJson("/app/user/deleteUserPhone", map, requestCallback);
    }


    /**
     * 描述：提现记录
     */
    public static void getUserCash(String pageNum, HttpListBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        // Paged like the other list calls: an optional pageNum plus the fixed pageSize.
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("提现记录  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getUsercash", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述：获取业务员首页
     */
    public static void getSalesManIndex(HttpBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            // Sends only the session user id, or an empty object when nobody is logged in.
            map.put("userId", UserUtils.getInstance().getUid());
        }
        LogUtils.i("业务员或代理主页接口  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getSalesmanIndex", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取代理详情
     */
    public static void getSalesManInfo(HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            // Same user-id-only request shape as getSalesManIndex, against the detail endpoint.
            map.put("userId", UserUtils.getInstance().getUid());
        }
        LogUtils.i("示例品牌新增代理详情接口  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getDetail", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 我的账单列表
     */
    public static void getMyBill(String pageNum, String billType, String type, String time,
                                 String billState, HttpBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        // Each filter is sent only when non-empty, so any combination of them can be left out.
        if (billType != null && !billType.equals("")) {
            map.put("billType", billType);
        }
        if (type != null && !type.equals("")) {
            map.put("type", type);
        }
        if (billState != null && !billState.equals("")) {
            map.put("billState", billState);
        }
        if (time != null && !time.equals("")) {
            map.put("time", time);
        }
        try {
            postJson("/app/user/getMyBill", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 我的账单列表
     */
    public static void getUserBill(String pageNum, String userId, String billType, String time,
                                   String billState, HttpBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        // time is always put; a null time is left out of the JSON by Gson.
        map.put("time", time);
        LogUtils.i("我的账单列表  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getSalesmanProfit", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 我的账单列表
     */
    public static void getUserBills(String pageNum, String userId, String billType, String time,
                                    String billState, HttpListBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        // Builds the same request to the same endpoint as getUserBill; the two differ only in the
        // callback type passed to postJson.
        map.put("time", time);
        LogUtils.i("我的账单列表  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getSalesmanProfit", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc  根据类型获取现金卷列表
     */
    public static void getUserCashCouponList(String pageNum, int type,int toType,
                                             HttpListBeanCallback requestCallback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        // type and toType are always sent as decimal text, e.g. 0 becomes "0".
        map.put("type", String.valueOf(type));
        map.put("toType", String.valueOf(toType));
        LogUtils.i("我的现金卷列表  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getUserCashCouponList", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 获取商品订单列表
     */
    public static void getUserOrderList(String pageNum, int orderStatus, String productName, HttpListBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", String.valueOf(pageSize));
        if (productName != null && !productName.equals("")) {
            map.put("productName", productName);
        }
        // A negative orderStatus sends no status filter; 5 is sent as isRefund=1 rather than as a
        // state, and any other value goes out as orderState, e.g. 2 becomes orderState=2.
        if (orderStatus >= 0) {
            if (orderStatus == 5) {
                map.put("isRefund", String.valueOf(1));

            } else {
                map.put("orderState", String.valueOf(orderStatus));
            }
        }
        LogUtils.i("/app/home/orderList" + URLBuilder.format(map));
        try {
            postJson("/app/home/orderList", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @desc 获取黄金变化列表
     */
    public static void getMyGoldList(String pageNum, HttpBeanCallback requestCallback) {
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        // Same paging rule as getUserCash: an optional pageNum plus the fixed pageSize.
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("我的黄金列表  传输的值" + URLBuilder.format(map));
        try {
            postJson("/app/user/getGoldList", map, requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 系统配置
     */
    public static void getSystemInfo(String systemKey, HttpListBeanCallback requestCallback) {
        // systemKey is the only field added before the map is formatted and encrypted below.
        map.put("systemKey", systemKey);
        LogUtils.i("系统配置 传输的值" + URLBuilder.format(map));
        try {
            // The formatted map is AES-encrypted with a fixed key into the data field, and that
            // key is RSA-encrypted with a public key into the key field, so a holder of the
            // matching private key can recover the AES key and decrypt data.
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/genericClass/getSustemInfo")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(MyApplication.getContext())
                    .build().execute(requestCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
