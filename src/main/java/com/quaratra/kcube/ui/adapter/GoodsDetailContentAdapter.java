/*
 * Builds the rows of a product detail list. Row 0 is the image banner with the product summary,
 * row 1 is one user comment, and row 2 is a WebView holding the product detail page. Each row from
 * position 3 on is one recommended product. The product comes in through the constructor or
 * setData, and recommendations through setRecomData; both refresh every row. Taps on the spec,
 * parameter and recommendation areas go out through three listener interfaces, and only the
 * recommendation listener must be set before its rows are created. When the list uses a grid, a
 * span lookup makes the first four rows full width.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.entity.GoodDetailBean;
import com.quaratra.kcube.ui.activity.HospDeatilsActivity;
import com.quaratra.kcube.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.StarBar;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.OnItemClickListener;

import java.util.List;

/**
 * Row layout is fixed by position, not by data: three header rows, then recommendations, each
 * shown from recomData at index position minus 3.
 */
public class GoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static String TAG = GoodsDetailContentAdapter.class.getSimpleName();
    /**
     * Used as the inflater context, as the Glide context and to start the dialer and judge list
     * screens.
     */
    private BaseActivity mContext;
    /**
     * May be null until setData is called; the banner and comment rows then bind nothing, but they
     * are still counted.
     */
    private GoodDetailBean data;
    private CustomProgressDialog loadingDialog;
    /**
     * Replaced with a new instance each time the banner row is bound, so outside code holding it
     * may keep an old adapter.
     */
    public GoodsBannerAdapter mBannerAdapter;

    /**
     * Handed to each recommendation holder when it is created, not read at click time.
     */
    RecommentItemClickListener mItemClickListener;
    SpecItemClickListener mSpecItemClickListener;
    ParameterItemClickListener mParameterItemListener;
    private UserUtils uid;
    float v;

    /**
     * The product may be null here and supplied later through setData.
     */
    public GoodsDetailContentAdapter(BaseActivity mContexts, GoodDetailBean datas, UserUtils uids) {
        this.mContext = mContexts;
        this.data = datas;
        uid = uids;
    }
    /**
     * Null or empty means only the three fixed rows are shown.
     */
    private List<GoodBean> recomData;//推荐商品


    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid managers get a span lookup; with a linear manager every row already fills the
        // width.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 to 3 (banner, comment, web page and the first recommendation)
                    // take span 2. Later positions ask the list, which is cast to XRecyclerView,
                    // so a grid list of any other class would fail here once a position above 3 is
                    // measured.
                    if (position > 3) {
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
        // View types come from getItemViewType; types 3 and 4 both fall to the last branch and get
        // the same recommendation layout.
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_banner, parent, false));
        } else if (viewType == 1) {
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_judge, parent, false));
        } else if (viewType == 2) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));

        } else {
            // The listener is captured now, so setOnRecommentItemClickListener must run before
            // these holders are created or they keep a null listener.
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class rather than the view type; since holders are recycled per
        // type, each branch only fills the views it owns.
        if (holder instanceof BannerViewHolder) {
            // Without a product the recycled banner keeps whatever it showed before.
            if (data == null) return;
            BannerViewHolder bannerViewHolder = null;
            bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.mBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
            bannerViewHolder.mBanner.stopNestedScroll();
            bannerViewHolder.mBanner.setHintView(null);
            // A new banner adapter is built on every bind from the product image list, with the
            // "1" argument passed through unchanged.
            mBannerAdapter = new GoodsBannerAdapter(bannerViewHolder.mBanner, data.productListimg, mContext, "1");
            bannerViewHolder.mBanner.setAdapter(mBannerAdapter);
            mBannerAdapter.showPageIn(bannerViewHolder.tvNow);
            // The counter shows only for two or more images; with 4 images tvAll reads "/4", and
            // tvNow is updated by showPageIn as pages change.
            if (data.productListimg != null && data.productListimg.size() > 1) {
                bannerViewHolder.tvAll.setText("/" + data.productListimg.size());
                bannerViewHolder.llTag.setVisibility(View.VISIBLE);
            } else {
                bannerViewHolder.llTag.setVisibility(View.GONE);
            }
            // Autoplay is set up only when there is more than one image (3000 ms animation, 5000
            // ms delay); with one or none the banner is paused.
            if (data.productListimg != null && data.productListimg.size() > 1) {
                bannerViewHolder.mBanner.setAnimationDurtion(3000);
                bannerViewHolder.mBanner.setPlayDelay(5000);
            } else {
                bannerViewHolder.mBanner.pause();
            }
            //标题
            if (data.productName != null) {
                bannerViewHolder.tvTitle.setText(data.productName);
            }
            //appprice图片下面的价格
            if (data.productPrice != null) {
                bannerViewHolder.tvPrice1.setText(data.productPrice);
            }
            //简介
            if (data.productIntro != null) {
                bannerViewHolder.tvProductIntro.setText(data.productIntro);
            }
            // Stock line reads "库存：" followed by the stock value and is hidden when the stock
            // field is null.
            if (data.productStock != null) {
                bannerViewHolder.tvSku.setText("库存：" + data.productStock);
                bannerViewHolder.tvSku.setVisibility(View.VISIBLE);
            } else {
                bannerViewHolder.tvSku.setVisibility(View.GONE);
            }
            // A non-empty parameter list shows the arrow and a "view parameters" label; the click
            // handler in BannerViewHolder uses the same test before forwarding.
            if (data.productParameter != null && data.productParameter.size() > 0) {
                bannerViewHolder.ivFreightIcon.setVisibility(View.VISIBLE);
                bannerViewHolder.tvFreight.setText("查看产品相关参数");

            } else {
                bannerViewHolder.tvFreight.setText("已选产品默认参数");
                bannerViewHolder.ivFreightIcon.setVisibility(View.GONE);
            }
            //对比于图片底部的价格 原来的价格
            bannerViewHolder.tvDisPic2.setText("¥" + data.productOriginalPrice);
            // setFlags replaces the paint flags, so strike-through and anti-aliasing are the only
            // flags left on the original price.
            bannerViewHolder.tvDisPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            bannerViewHolder.tvFee.setText("平台自营");
            bannerViewHolder.tvSoldMoon.setText("保密配送");
            bannerViewHolder.tvReturn.setText("享平台补贴");
            // isSku "0" shows the default spec label and hides the arrow with INVISIBLE, which
            // keeps its space. Any other non-empty value asks the user to choose, with the arrow
            // shown. Null or empty leaves both views as they were.
            if (data.isSku != null && !data.isSku.equals("")) {
                if (data.isSku.equals("0")) {
                    bannerViewHolder.tvDesc.setText("默认规格");
                    bannerViewHolder.ivIcon.setVisibility(View.INVISIBLE);
                } else {
                    bannerViewHolder.tvDesc.setText("请选择");
                    bannerViewHolder.ivIcon.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof JudgeViewHolder) {
            if (data == null) return;
            // A blank or null commentId hides the whole comment block; the "view all" link below
            // is wired either way.
            if (data.commentId != null && !data.commentId.equals("")) {
                // The avatar falls back to the default goods image when loading fails.
                RequestBuilder<Drawable> dx = Glide.with(mContext).load(data.userHeadimg).error(R.mipmap.default_goods);
                dx.into(((JudgeViewHolder) holder).ivHead);
                ((JudgeViewHolder) holder).tvName.setText(data.userNickname);
                ((JudgeViewHolder) holder).tvTime.setText(data.time);
                ((JudgeViewHolder) holder).tvContent.setText(data.commentContent);
                ((JudgeViewHolder) holder).rlJudge.setVisibility(View.VISIBLE);
                // Comment images go into the horizontal list set up in the JudgeViewHolder
                // constructor; a new image adapter is made on each bind.
                if (data.commentImg != null && data.commentImg.size() > 0) {
                    GoodCommentImgAdapter adapter = new GoodCommentImgAdapter(mContext, data.commentImg);
                    ((JudgeViewHolder) holder).mRecyclerView.setAdapter(adapter);
                    ((JudgeViewHolder) holder).mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    ((JudgeViewHolder) holder).mRecyclerView.setVisibility(View.GONE);
                }
            } else {
                ((JudgeViewHolder) holder).rlJudge.setVisibility(View.GONE);
            }
            ((JudgeViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment list for this product with the fixed "0" argument; data is
                    // read at click time, so it reflects the latest setData.
                    IntentUtils.IntentToJudgeList(mContext, data.productId, "0");
                }
            });
        } else if (holder instanceof GoodRecommendTitleViewHolder) {
            // The WebView settings and clients are applied on every bind, and each time this
            // clears its cache as well.
            WebView view = ((GoodRecommendTitleViewHolder) holder).mWebView;
            webViewInit(view);
            if (data != null) {
                if (!TextUtils.isEmpty(data.url)) {
                    // isLoadUrl makes the page load only once per adapter: later binds, including
                    // those after setData, reuse whatever the WebView already shows.
                    if (isLoadUrl) {
                        ((GoodRecommendTitleViewHolder) holder).mWebView.loadUrl(URLBuilder.getUrl(data.url));
                        isLoadUrl = false;
                    }
                }
            }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Position 3 maps to recomData index 0; getItemCount adds exactly recomData.size()
            // rows after the three fixed ones, so the index stays in range.
            if (recomData == null) return;
            ((GoodRecommendItemViewHolder) holder).tvPic.setText("¥" + recomData.get(position - 3).productPrice);//推荐商品价格
            ((GoodRecommendItemViewHolder) holder).tvContent.setText(recomData.get(position - 3).productIntro);//推荐商品内容
            ((GoodRecommendItemViewHolder) holder).tvTitle.setText(recomData.get(position - 3).productName);//推荐商品标题
            ((GoodRecommendItemViewHolder) holder).tvGoodPics.setText("¥" + recomData.get(position - 3).productOriginalPrice);
            ((GoodRecommendItemViewHolder) holder).tvGoodPics.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The product image path is turned into a full URL by URLBuilder and center-cropped,
            // with the default goods image on failure.
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position - 3).productImg)).error(R.mipmap.default_goods);
            builder.centerCrop().into(((GoodRecommendItemViewHolder) holder).ItemImg);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 recommendations give 8 rows; null or an empty list gives 3.
        if (recomData != null && recomData.size() > 0) {
            return 3 + recomData.size();
        }
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Positions 0, 1, 2 and 3 get types 0 to 3 and every later position gets 4. This keeps the
        // first recommendation in a separate recycling pool from the others, although both use one
        // layout.
        if (position == 0) {
            type = 0;
        } else if (position == 1) {
            type = 1;
        } else if (position == 2) {
            type = 2;
        } else if (position == 3) {
            type = 3;
        } else {
            type = 4;
        }
        return type;
    }


    /**
     * Rebinds every row, which also rebuilds the banner adapter; the web page is not reloaded
     * because isLoadUrl is already false after the first load.
     */
    public void setData(GoodDetailBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show up only after another
     * notify.
     */
    public void setRecomData(List<GoodBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    CustomNormalContentDialog mDialog;

    /**
     * An empty or null number shows a network-error toast and opens no dialog.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // The dialog is reused while it exists; dismissDialog clears it, so the next call builds a
        // fresh one.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        // Confirm opens the dialer with a "tel:" URI, which fills in the number without placing
        // the call, then closes the dialog.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Clearing the reference after dismiss is what makes showCallDialog create a new dialog next
     * time.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Starts true, and the web row binding sets it false after the first loadUrl; nothing in this
     * adapter sets it back.
     */
    boolean isLoadUrl = true;

    /**
     * 商品界面数据
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detial_banner_ll)
        LinearLayout llTag;
        //加载指定商品图片的地方
        @BindView(R.id.goods_detial_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.goods_detial_banner_pb)
        ProgressBar pb;
        @BindView(R.id.goods_detial_banner_tvnow)
        TextView tvNow;
        @BindView(R.id.goods_detial_banner_tvall)
        TextView tvAll;
        @BindView(R.id.goods_detial_seckill_rl)
        RelativeLayout rlShow;
        @BindView(R.id.goods_detial_banner_tv_op)
        TextView tvHot;
        @BindView(R.id.goods_detial_banner_tv_number)
        TextView tvNumber;
        @BindView(R.id.goods_detial_banner_tv_op_normal)
        TextView tvSku;
        @BindView(R.id.goods_detial_banner_sec_price)
        TextView tvsecPrice;
        @BindView(R.id.goods_detial_banner_tv_precent)
        TextView tvrecent;
        @BindView(R.id.goods_detial_tv_integral)
        TextView tvIntegral;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvDisPic2;
        @BindView(R.id.goods_banner_tvTitle)
        TextView tvTitle;
        @BindView(R.id.goods_banner_productIntro)
        TextView tvProductIntro;
        //app的商品图片下面的价格
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvPrice1;
        @BindView(R.id.goods_detial_banner_return)
        TextView tvReturn;
        @BindView(R.id.goods_detial_banner_fee)
        TextView tvFee;
        @BindView(R.id.goods_detial_banner_sold_moon)
        TextView tvSoldMoon;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_real_name)
        ImageView ivIcon;
        @BindView(R.id.rl_desc)
        RelativeLayout spec;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.iv_freight_name)
        ImageView ivFreightIcon;
        @BindView(R.id.rl_freight)
        RelativeLayout rlParameter;
        @BindView(R.id.goods_banner_ll1)
        RelativeLayout rlPic;
        @BindView(R.id.goods_detial_like)
        ImageView ivCollect;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;

        /**
         * Click handlers are set once here rather than in onBindViewHolder; they read the
         * adapter's current listeners and data when tapped.
         */
        public BannerViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The spec row always forwards the tap, without checking the product or isSku.
            spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSpecItemClickListener != null) {
                        mSpecItemClickListener.onItemClick(v);
                    }
                }
            });
            // Forwards only when the product has at least one parameter, so a null product, a null
            // list or an empty list ignores the tap.
            rlParameter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data == null) return;
                    if (data.productParameter == null) return;
                    if (data.productParameter.size() > 0) {
                        if (mParameterItemListener != null) {
                            mParameterItemListener.onItemClick(v);
                        }
                    }
                }
            });
        }
    }

    /**
     * 评论
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.rl_null_judge)
        RelativeLayout rlNullJudge;
        @BindView(R.id.tv_judge_mine_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_judge_content)
        TextView tvContent;
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView ivHead;
        @BindView(R.id.tv_user_name)
        TextView tvName;
        @BindView(R.id.tv_user_time)
        TextView tvTime;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_judge_mine_view_all)
        TextView tvAll;

        public JudgeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager and spacing decoration are added once per holder; adding them in
            // onBindViewHolder would stack a new decoration on each rebind.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dis5),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.dis0),
                    mContext.getResources().getColor(R.color.CF6F6F6), 0));
        }
    }

    /**
     * Set to the WebView's height in MyWebViewClient.onPageFinished and written to the log there.
     */
    private int height;

    /**
     * 推荐商品title
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detial_web)
        WebView mWebView;

        public GoodRecommendTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The view passed in is cast to WebView, so it must be one.
     */
    private void webViewInit(View view) {
        WebView webView = ((WebView) view);
        webView.getSettings().setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setBuiltInZoomControls(false);
        // LOAD_NO_CACHE together with clearCache(true) makes each page load fetch from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容
        webView.clearCache(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The client keeps link navigation inside this WebView, and the chrome client only calls
        // the default handlers.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Keeps the WebView from taking focus inside the list.
        webView.setFocusable(false);
    }

    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView ItemImg; //图片
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;  //title
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic; //cash
        @BindView(R.id.tv_comment_content)
        TextView tvContent; //内容
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName; //医院名称
        @BindView(R.id.tv_good_pics)
        TextView tvGoodPics;
        private RecommentItemClickListener mListener;

        /**
         * The listener is fixed for the life of the holder, and the whole item view is the tap
         * target.
         */
        public GoodRecommendItemViewHolder(View view, RecommentItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the adapter position, which counts the three fixed rows, so the first
                // recommendation reports 3.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Binds the hospital info views (logo, title, rating, grade, label, aptitude, location, phone
     * and consult) and does nothing beyond that binding.
     */
    class HospitalInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_hospital_title)
        TextView tvHospitalTitle;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_hospital_grade)
        TextView tvHospitalGrade;
        @BindView(R.id.tv_hospital_label)
        TextView tvHospitalLabel;
        @BindView(R.id.tv_hospital_aptitude)
        TextView tvHospitalAptitude;
        @BindView(R.id.tv_hospital_loc)
        TextView tvHospitalLoc;
        @BindView(R.id.rl_hospital_content)
        RelativeLayout rlHospitalConsult;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.tv_hospital_telephone)
        TextView tvHospitalTelephone;
        @BindView(R.id.tv_hospital_consult)
        TextView tvHospitalConsult;

        public HospitalInfoViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Goes through the application's activity stack from the bottom, finishes the first
     * HospDeatilsActivity it finds and stops; if there is none, nothing happens.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof HospDeatilsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    /**
     * Must be called before the recommendation rows are created, because each holder keeps the
     * listener it was built with.
     */
    public void setOnRecommentItemClickListener(RecommentItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnSpecItemClickListener(SpecItemClickListener listener) {
        this.mSpecItemClickListener = listener;
    }

    public void setOnParameterItemClickListener(ParameterItemClickListener listener) {
        this.mParameterItemListener = listener;
    }

    public interface RecommentItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface SpecItemClickListener {
        public void onItemClick(View view);
    }

    public interface ParameterItemClickListener {
        public void onItemClick(View view);
    }

    /**
     * Loads every followed link in the same WebView and logs the page start and finish; both error
     * callbacks only call the default handling.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.i("overrideUrl " + url);
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // The height is read once the page finishes, while the page is still laying out, so it
            // is logged as a snapshot and not kept up to date.
            height = webView.getHeight();
            LogUtils.i("我加载结束了========" + s + "==========view的高度" + height);
            LogUtils.i("height的值====" + height);
            super.onPageFinished(webView, s);
        }
    }

    /**
     * Dismisses the loading dialog if one exists and clears it, so a repeat call does nothing.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Both overrides only call the default handling; the class is set on the WebView in
     * webViewInit.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }
    }
}
