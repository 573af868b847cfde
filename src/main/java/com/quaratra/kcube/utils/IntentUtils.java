/*
 * Static helpers, each of which builds an explicit Intent for one screen, puts any ids that screen
 * needs as string extras, and starts it from the given context. None of them adds
 * FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity; from a non-Activity context
 * startActivity throws on most Android versions. The extra names are what the receiving screens
 * have to read.
 */
package com.quaratra.kcube.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.ui.activity.CancellationActivity;
import com.quaratra.kcube.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.kcube.ui.activity.ConvertGoodsOrderActivity;
import com.quaratra.kcube.ui.activity.DoctorDetailActivity;
import com.quaratra.kcube.ui.activity.GoodsDetailActivity;
import com.quaratra.kcube.ui.activity.GoodsDetailsActivity;
import com.quaratra.kcube.ui.activity.GoodsOrderActivity;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.HospDeatilsActivity;
import com.quaratra.kcube.ui.activity.JudgeActivity;
import com.quaratra.kcube.ui.activity.LoginActivity;
import com.quaratra.kcube.ui.activity.MineConverGoodListActivity;
import com.quaratra.kcube.ui.activity.NormalWebViewActivity;
import com.quaratra.kcube.ui.activity.SearchActivity;
import com.quaratra.kcube.ui.activity.VideoDetailActivity;
import com.quaratra.kcube.ui.activity.mBespeaksActivity;

/**
 * 页面跳转
 */
public class IntentUtils {

    /**
     * Opens login with no extras.
     */
    public static void IntentToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** 商品详情；view 为共享元素动画的起点（未使用） */
    public static void IntentToGoodsDetial(Context context, String productId, View view) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("productId", productId));
    }

    /** 推荐商品的详情页（可加入购物车，限制叠开的页数） */
    public static void IntentToOtherGoodsDetial(Context context, String goodsId) {
        // Called from the hospital goods grid. The extra key here is goodsId, not the productId
        // used by IntentToGoodsDetial.
        context.startActivity(new Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", goodsId));
    }

    public static void IntentToConvertGoodsDetial(Context context, String goodsId) {
        context.startActivity(new Intent(context, ConvertGoodsDetailActivity.class).putExtra("goodsId", goodsId));
    }

    /** 积分商品下单 */
    public static void IntentToConvertGoodsOrder(Context context, String goodsId, String skuId, String num) {
        // All three values travel as strings, the quantity num included.
        context.startActivity(new Intent(context, ConvertGoodsOrderActivity.class)
                .putExtra("goodsId", goodsId).putExtra("skuId", skuId).putExtra("num", num));
    }

    /** 商品下单：立即购买 (productId, productNum, skuId) 或购物车结算 (cartIds) */
    public static void IntentToGoodsOrder(Context context, String productId, String productNum, String skuId, String cartIds) {
        // All four extras are always put; a null argument is stored as a null extra.
        context.startActivity(new Intent(context, GoodsOrderActivity.class).putExtra("productId", productId)
                .putExtra("productNum", productNum).putExtra("skuId", skuId).putExtra("cartIds", cartIds));
    }

    public static void IntentToGoodsList(Context context, String classifyId) {
        // classifyId selects the category that the list screen receives.
        context.startActivity(new Intent(context, HomeGoodListActivity.class).putExtra("classifyId", classifyId));
    }

    /** 积分商城商品列表 */
    public static void IntentToConverList(Context context) {
        context.startActivity(new Intent(context, MineConverGoodListActivity.class));
    }

    public static void IntentToHospDeatils(Context context, String hospitalId) {
        context.startActivity(new Intent(context, HospDeatilsActivity.class).putExtra("hospitalId", hospitalId));
    }

    public static void IntentToDoctorDetial(Context context, String doctorId) {
        context.startActivity(new Intent(context, DoctorDetailActivity.class).putExtra("doctorId", doctorId));
    }

    public static void IntentToJudgeList(Context context, String goodsId, String goodsType) {
        // goodsType travels as a string next to goodsId.
        context.startActivity(new Intent(context, JudgeActivity.class).putExtra("goodsId", goodsId).putExtra("goodsType", goodsType));
    }

    /** 预约 */
    public static void IntentToReser(Context context, String goodsId, String orderId) {
        // Both ids are always put, even when one of them is null.
        context.startActivity(new Intent(context, mBespeaksActivity.class).putExtra("goodsId", goodsId).putExtra("orderId", orderId));
    }

    public static void IntentToSearch(Context context, String type) {
        // Delegates with sub set to null, so the 'sub' extra is still put, with a null value.
        IntentToSearch(context, type, null);
    }

    /** 搜索：type "2" 搜积分商品，其余搜商品/医生/医院 */
    public static void IntentToSearch(Context context, String type, String sub) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("type", type).putExtra("sub", sub));
    }

    public static void IntentToVideoDetail(Context context, String videoId) {
        context.startActivity(new Intent(context, VideoDetailActivity.class).putExtra("videoId", videoId));
    }

    /** 网页：相对地址加上服务器地址，标题取网页的标题 */
    public static void IntentToCommonWebView(Context context, boolean hideStatusBar, boolean alignTitle, int bgColor,
                                             boolean defaultTitle, String url) {
        // The url passes through URLBuilder.getUrl before it is put, and 'title' is set to the
        // literal "no".
        context.startActivity(new Intent(context, NormalWebViewActivity.class)
                .putExtra("url", URLBuilder.getUrl(url)).putExtra("title", "no"));
    }

    public static void IntentToCommonWebView(Context context, boolean hideStatusBar, boolean alignTitle, int bgColor,
                                             boolean defaultTitle, boolean share, String url) {
        // Delegates to the six-argument overload.
        IntentToCommonWebView(context, hideStatusBar, alignTitle, bgColor, defaultTitle, url);
    }

    /** 注销账号 */
    public static void cancellationActivity(Context context) {
        // Opens account cancellation with no extras.
        context.startActivity(new Intent(context, CancellationActivity.class));
    }
}
