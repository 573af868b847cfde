/*
 * Drives a RecyclerView for a points-redeemable product detail screen: four fixed rows (image
 * banner with price, stock and a favourite heart; spec and parameter summary; one buyer comment
 * plus an embedded WebView page; recommendation title) followed by one grid cell per recommended
 * product. getItemViewType maps positions 0 to 3 to their own row types and every later position
 * to type 4, and onBindViewHolder reads the shared GoodDetailBean for the fixed rows and recomData
 * for the cells. Tapping the heart sends an encrypted add or remove favourite request through
 * OkHttpUtils; the response flips data.isCollection and calls notifyDataSetChanged, which rebinds
 * the banner so the icon follows the new state.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.GoodDetailBean;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 积分商品
 */
public class ConvertGoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to each recommendation holder when onCreateViewHolder builds it, so only holders
     * created after setOnItemClickListener see the listener.
     */
    SpendDetialClickListener mItemClickListener;
    /**
     * Replaced by a new GoodsBannerAdapter on every bind of the banner row, including the rebind
     * that follows each favourite change.
     */
    public GoodsBannerAdapter mBannerAdapter;
    private Context mContext = null;
    private UserUtils uid = null;
    /**
     * Product detail shared by the first three rows; while it is null those rows bind nothing and
     * keep their layout defaults.
     */
    private GoodDetailBean data = null;
    /**
     * Starts true and is cleared after the first WebView load, so later rebinds of the comment row
     * do not reload the page.
     */
    private boolean isLoadUrl = true;
    private static String TAG = "GoodsDetailContentAdapter";
    /**
     * Progress dialog shared by both favourite requests; dismissDialog3 nulls it, so the next
     * request's onBefore builds a fresh one.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Recommended products; element i is shown at adapter position i + 4.
     */
    private List<RecomGoodBean> recomData;
    float value;

    /**
     * The context is later cast to BaseActivity for the banner adapter, so it must be one.
     */
    public ConvertGoodsDetailContentAdapter(Context context, GoodDetailBean data, UserUtils uid) {
        mContext = context;
        this.data = data;
        this.uid = uid;
    }

    /**
     * Call before the list first lays out recommendation cells, because holders copy the listener
     * only when they are created.
     */
    public void setOnItemClickListener(SpendDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * With a GridLayoutManager, positions 0 to 4 take span 2, and later positions ask the
     * XRecyclerView (the cast requires the RecyclerView to be one) for their span.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 4) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                    } else {
                        return 2;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types follow getItemViewType: 0 banner, 1 spec/parameter row, 2 comment and web
        // page, 3 recommendation title, anything else a recommendation cell.
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_convert_banner, parent, false));
        } else if (viewType == 1) {
            return new HospitalInfoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_convert_add_, parent, false));
        } else if (viewType == 2) {
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_convert_goods_detial_judge, parent, false));
        } else if (viewType == 3) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_detail_recommend_item, parent, false), mItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // Without product data the banner keeps its previous or default content.
            if (data == null) return;
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // Clears the banner's hint view; the page counter is shown instead through tvNow and
            // tvAll.
            bannerViewHolder.mBanner.setHintView(null);
            mBannerAdapter = new GoodsBannerAdapter(bannerViewHolder.mBanner, data.productListimg, (BaseActivity) mContext, "1");
            bannerViewHolder.mBanner.setAdapter(mBannerAdapter);
            // The banner adapter writes the current page number into tvNow, and tvAll holds the
            // total, so with 3 images the counter reads like 2/3.
            mBannerAdapter.showPageIn(bannerViewHolder.tvNow);
            // The counter and autoplay (3000 ms transition, 5000 ms delay) apply only with two or
            // more images; with none or one the counter is hidden and playback paused.
            if (data.productListimg != null && data.productListimg.size() > 1) {
                bannerViewHolder.tvAll.setText("/" + data.productListimg.size());
                bannerViewHolder.llTag.setVisibility(View.VISIBLE);
                bannerViewHolder.mBanner.setAnimationDurtion(3000);
                bannerViewHolder.mBanner.setPlayDelay(5000);
            } else {
                // Also covers a null image list.
                bannerViewHolder.llTag.setVisibility(View.GONE);
                bannerViewHolder.mBanner.pause();
            }
            bannerViewHolder.tvTitle.setText(data.productName);
            bannerViewHolder.tvPrice1.setText(data.productPrice);
            bannerViewHolder.tvHot.setText("库存：" + data.productStock);
            //收藏状态
            bannerViewHolder.ivCollect.setImageResource(data.isCollection == 1 ? R.drawable.ic_heart_collet : R.drawable.ic_heart_collet_no);
            // Reads data at click time, so it follows isCollection as updated by the favourite
            // responses.
            bannerViewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and no request is made.
                    if (!uid.isLogin()) {
                        IntentUtils.IntentToLogin(mContext);
                        return;
                    }
                    // Disables the heart so a second tap cannot start another request; both
                    // response paths of the request callbacks make it clickable again.
                    v.setClickable(false);
                    // isCollection 1 means already a favourite, so the tap removes it; any other
                    // value adds it.
                    if (data.isCollection == 1) {
                        doAsyncDelCollect(data.productId, holder);
                    } else {
                        doAsyncCollect(data.productId, holder);
                    }
                }
            });
        } else if (holder instanceof HospitalInfoViewHolder) {
            if (data == null) return;
            // isSku "0" shows the default spec text, any other non-empty value prompts the user to
            // choose; null or empty leaves the layout text.
            if (data.isSku != null && !data.isSku.equals("")) {
                ((HospitalInfoViewHolder) holder).tvDesc.setText(data.isSku.equals("0") ? "默认规格" : "请选择");
            }
            // A non-empty parameter list offers to view parameters; a null or empty one says
            // default parameters are selected.
            if (data.productParameter != null && data.productParameter.size() > 0) {
                ((HospitalInfoViewHolder) holder).tvFreight.setText("查看产品相关参数");
            } else {
                ((HospitalInfoViewHolder) holder).tvFreight.setText("已选产品默认参数");
            }
        } else if (holder instanceof JudgeViewHolder) {
            if (data == null) return;
            JudgeViewHolder judgeViewHolder = (JudgeViewHolder) holder;
            // A non-empty commentId shows one comment with avatar, nickname and text; the avatar
            // falls back to default_goods if loading fails. Otherwise the comment block is hidden.
            if (data.commentId != null && !data.commentId.equals("")) {
                Glide.with(mContext).load(data.userHeadimg).error(R.mipmap.default_goods).into(judgeViewHolder.ivHead);
                judgeViewHolder.tvName.setText(data.userNickname);
                judgeViewHolder.tvContent.setText(data.commentContent);
                judgeViewHolder.rlJudge.setVisibility(View.VISIBLE);
            } else {
                judgeViewHolder.rlJudge.setVisibility(View.GONE);
            }
            // Opens the full comment list for this product, passing "0" as the second argument.
            judgeViewHolder.tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.IntentToJudgeList(mContext, data.productId, "0");
                }
            });
            // Settings and clients are reapplied on every bind, including the cache clear inside
            // webViewInit.
            webViewInit(judgeViewHolder.mWebView);
            // The page loads only if a URL is present and no earlier bind loaded one;
            // URLBuilder.getUrl turns data.url into the address passed to loadUrl.
            if (!TextUtils.isEmpty(data.url) && isLoadUrl) {
                judgeViewHolder.mWebView.loadUrl(URLBuilder.getUrl(data.url));
                isLoadUrl = false;
            }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // When recomData is null getItemCount is 4, so no cell positions exist to reach this
            // branch.
            if (recomData != null) {
                GoodRecommendItemViewHolder itemViewHolder = (GoodRecommendItemViewHolder) holder;
                // Subtracts the four fixed rows: position 4 shows recomData[0], position 9 shows
                // recomData[5].
                itemViewHolder.tvPic.setText(recomData.get(position - 4).getGoods_price());
                // The same price is formatted through a BigDecimal; a price string that is not a
                // decimal number makes the BigDecimal constructor throw NumberFormatException.
                itemViewHolder.tvMarketPic.setText(PicSeparaUtils.formatToSeparas(new BigDecimal(recomData.get(position - 4).getGoods_price())));
                itemViewHolder.tvTitle.setText(recomData.get(position - 4).getGoods_name());
                ViewGroup.LayoutParams layoutParam = itemViewHolder.ItemImg.getLayoutParams();
                // Sets the image height to half the screen width minus 50 px, e.g. 1080 px wide
                // gives 490 px.
                layoutParam.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                itemViewHolder.ItemImg.setLayoutParams(layoutParam);
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 4).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(itemViewHolder.ItemImg);
            }
        }
    }


    /**
     * Views of the banner row, bound by ButterKnife in the constructor; onBindViewHolder fills
     * only the pager, counter, title, price, stock and heart.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detial_banner)
        CustomRollPagerView mBanner;

        @BindView(R.id.goods_detial_banner_ll)
        LinearLayout llTag;

        @BindView(R.id.goods_detial_banner_tv_precent)
        TextView tvrecent;

        @BindView(R.id.goods_detial_banner_sec_price)
        TextView tvsecPrice;

        @BindView(R.id.goods_detial_banner_tvall)
        TextView tvAll;

        @BindView(R.id.goods_detial_banner_fee)
        TextView tvFee;

        @BindView(R.id.goods_detial_banner_tvnow)
        TextView tvNow;

        @BindView(R.id.goods_detial_banner_sold_moon)
        TextView tvSoldMoon;

        @BindView(R.id.goods_detial_banner_return)
        TextView tvReturn;
        @BindView(R.id.goods_detial_tv_integral)
        TextView tvIntegral;

        @BindView(R.id.goods_detial_banner_tv_number)
        TextView tvNumber;

        @BindView(R.id.goods_banner_tvTitle)
        TextView tvTitle;

        @BindView(R.id.goods_detial_like)
        ImageView ivCollect;

        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.goods_detial_banner_pb)
        ProgressBar pb;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvPrice1;

        @BindView(R.id.goods_detial_banner_tv_op)
        TextView tvHot;

        @BindView(R.id.home_hot_tv_market_pic)
        TextView tvMarketPic;

        @BindView(R.id.goods_detial_seckill_rl)
        RelativeLayout rlShow;

        @BindView(R.id.goods_banner_ll1)
        RelativeLayout rlPic;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Spec/parameter row; only tvDesc and tvFreight get text from onBindViewHolder.
     */
    class HospitalInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_freight)
        TextView tvFreight;

        @BindView(R.id.tv_taxes)
        TextView tvTaxes;

        @BindView(R.id.rl_desc)
        RelativeLayout rlDesc;

        @BindView(R.id.rl_taxes)
        RelativeLayout rlTaxes;

        @BindView(R.id.rl_freight)
        RelativeLayout rlFreight;


        public HospitalInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Comment row plus the WebView showing the page at data.url.
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvName;

        @BindView(R.id.tv_item_judge_content)
        TextView tvContent;

        @BindView(R.id.rl_null_judge)
        RelativeLayout rlNullJudge;

        @BindView(R.id.item_partake_shop_img)
        RoundedImageView ivHead;

        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.goods_detial_web)
        WebView mWebView;
        @BindView(R.id.tv_judge_mine_view_all)
        TextView tvAll;
        @BindView(R.id.tv_judge_mine_title)
        TextView tvTitle;

        public JudgeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static title row with nothing bound per item.
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {

        public GoodRecommendTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Recommendation cell that reports taps on its whole item view to the listener captured at
     * construction.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView tvMarketPic;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_comment_content)
        TextView tvContent;
        private SpendDetialClickListener mListener = null;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = itemClickListener;
            itemView.setOnClickListener(this);

        }


        /**
         * The reported position is the adapter position, so the listener must subtract 4 to index
         * recomData; with a null listener taps are ignored.
         */
        @Override
        public void onClick(View view) {
            if (null != mListener) {
                mListener.onItemClick(view, getPosition());
            }
        }


    }

    /**
     * 初始化WebView设置
     *
     * @param view
     */
    private void webViewInit(View view) {
        // Callers pass the bound WebView; any other view type would fail this cast.
        WebView webView = (WebView) view;
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        settings.setSupportZoom(true);  //设置支持缩放
        settings.setBuiltInZoomControls(false);  //不显示内置缩放控件
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存

        webView.clearCache(true);  //清除缓存
        settings.setJavaScriptEnabled(true);   //开启JavaScript支持
        // Both clients are replaced on each bind with new instances.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Not focusable, so the embedded page does not take focus from the list around it.
        webView.setFocusable(false);
    }

    /**
     * Keeps link navigation inside the embedded WebView and logs URLs; its error and finish
     * callbacks only defer to the base class.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //在当前WebView中打开链接
            LogUtils.i("overrideUrl " + url);
            // Loads the tapped link in the same view, and returning true stops the WebView handing
            // it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }

    /**
     * Adds no behaviour beyond the base WebChromeClient; it only defers to super.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Replacing the list changes getItemCount, so the full refresh also adds or removes cells.
     */
    public void setRecomData(List<RecomGoodBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    /**
     * 收藏事件
     *
     * @param number
     */
    public void doAsyncCollect(final String number, RecyclerView.ViewHolder holder) {
        // Request body for adding a favourite; collectionNum carries the product id and
        // collectionType is always "1".
        Map<String, String> map = new HashMap<>();
        map.put("collectionType", "1");
        map.put("userId", uid.getUid());
        map.put("collectionNum", number);
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        // Exceptions thrown while encrypting or building the request are only printed, and none of
        // the callbacks below then run.
        try {
            // The formatted map goes AES-encrypted in "data", and the RSA-encrypted key string
            // goes in "key"; tag(this) groups the call under this adapter.
            OkHttpUtils.post().url("https://www.shop.example/app/user/userCollection")
                    .addParams("data", AESUtils
                            .encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Reuses the dialog if one is still showing from a previous request,
                            // otherwise creates it.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();

                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            // Reads and trims the raw body, then maps it onto NormalEntity with
                            // Gson.
                            String json = response.body().string().trim();

                            LogUtils.i("json的值" + json);

                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            if (entity != null) {
                                // Only code "200" with non-null data counts as success; "200" with
                                // null data changes nothing and shows nothing.
                                if (entity.getCode().equals("200")) {
                                    if (entity.getData() != null) {
                                        //收藏成功
                                        ToastUtils.showToast(mContext, "收藏成功");
                                        // Marks the product as a favourite, and the full refresh
                                        // rebinds the banner with the filled heart icon.
                                        data.setIsCollection(1);
                                        notifyDataSetChanged();


                                    }
                                } else {
                                    // Any other code shows the server's message.
                                    ToastUtils.showToast(mContext, entity.getMsg());
                                }

                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            // Runs on every response outcome, so the heart is re-enabled and the
                            // dialog closed whatever the result.
                            dismissDialog3();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // A cancelled call shows no error toast; other failures show the
                            // network error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");

                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消收藏
     *
     * @param number
     * @param holder
     */
    public void doAsyncDelCollect(final String number, RecyclerView.ViewHolder holder) {


        // Same payload and flow as doAsyncCollect, but posted to the removal endpoint; success
        // sets isCollection to 0.
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid.getUid());
        map.put("collectionNum", number);
        map.put("collectionType", "1");
        LogUtils.i("传输的网络数据" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.shop.example/app/user/delUsercollection")
                    .addParams("data", AESUtils
                            .encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(mContext);
                                loadingDialog.show();

                            } else {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();

                            LogUtils.i("json的值" + json);

                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            if (entity != null) {
                                if (entity.getCode().equals("200")) {
                                    if (entity.getData() != null) {
                                        //取消收藏成功
                                        ToastUtils.showToast(mContext, "取消收藏成功");
                                        // The refresh rebinds the banner with the empty heart
                                        // icon.
                                        data.setIsCollection(0);
                                        notifyDataSetChanged();

                                    }
                                } else {
                                    ToastUtils.showToast(mContext, entity.getMsg());
                                }

                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            dismissDialog3();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 " + e);
                            // Cancelled calls stay silent, as in doAsyncCollect.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");

                            }

                            ((BannerViewHolder) holder).ivCollect.setClickable(true);
                            dismissDialog3();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(GoodDetailBean data) {
        // Swaps the product shown by the first three rows; isLoadUrl is not reset, so the WebView
        // keeps the page already loaded.
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * 关闭dialog
     */

    private void dismissDialog3() {
        // Nulling the field makes the next onBefore create a new dialog instead of reusing this
        // one.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Receives taps on recommendation cells with their adapter position.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // Four fixed rows plus one per recommendation: 6 recommendations give 10 items, and a null
        // or empty list gives 4.
        if (recomData != null && recomData.size() > 0) {
            return 4 + recomData.size();
        }
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 each have their own type; every later position is a recommendation cell
        // (type 4).
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else {
            return 4;
        }
    }
}
