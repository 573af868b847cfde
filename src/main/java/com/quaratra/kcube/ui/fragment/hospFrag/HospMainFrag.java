/*
 * Shows one hospital's home tab: a header of hospital facts over a two-column list of featured
 * goods, filled from an encrypted hospital-detail request and reloadable per goods category.
 * initView sets up the list and measures the collapsible title block, and initData wires the
 * adapter callbacks and starts the first refresh. A successful refresh stores the reply in data,
 * hands it to the adapter and the host activity, and fills the header through setData. A click on
 * a category label looks up its id in data and reloads only the goods list through loadMoreData.
 * Scroll, scroll-to-top and type-jump events go to listeners the host registers through the three
 * setters, and the host activity must implement MyListener because onAttach casts it.
 */
package com.quaratra.kcube.ui.fragment.hospFrag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GoodsListEntity;
import com.quaratra.kcube.entity.HospMainBean;
import com.quaratra.kcube.event.HospViewPageEvent;
import com.quaratra.kcube.ui.adapter.hospDetailsAdapter.HospDtailMainAdapters;
import com.quaratra.kcube.utils.CornerTransform;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.WrapContentGridLayoutManager;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.HiddenAnimUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 医院首页指精选
 */

public class HospMainFrag extends BaseFragment {

    /**
     * Header and list views bound by ButterKnife from the layout; they are usable only once the
     * view is bound, which initView and every later callback rely on.
     */
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.judge_show_rating)
    StarBar mStar;
    @BindView(R.id.tv_hosp_name)
    TextView tvHospName;
    @BindView(R.id.tv_hosp_department_content)
    TextView tvHospDepartmentContent;
    @BindView(R.id.tv_hosp_introduce_content)
    TextView tvHospIntroduceContent;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_physician_num)
    TextView tvPhysicianNum;
    @BindView(R.id.tv_consume_num)
    TextView tvConsumeNum;
    @BindView(R.id.tv_judge_num)
    TextView tvJudgeNum;
    @BindView(R.id.item_hosp_img)
    ImageView itemHospImg;
    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.ll_id)
    RelativeLayout llId;
    @BindView(R.id.ll_expand_merge)
    LinearLayout llExpandMerge;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout flHospTitleContent;
    @BindView(R.id.tv_established_title)
    TextView tvEstablishedTitle;
    @BindView(R.id.tv_hosp_area)
    TextView tvHospArea;
    @BindView(R.id.tv_Treatment_room_num)
    TextView tvTreatmentRoomNum;
    @BindView(R.id.tv_operating_room_num)
    TextView tvOperatingRoomNum;

    /**
     * Adapter built on mList in initView; refreshes give it the whole hospital reply, and category
     * loads give it a new goods list.
     */
    HospDtailMainAdapters mAdapter;

    /**
     * Hosting activity, cast in onAttach; setData sends it the hospital data after each successful
     * refresh.
     */
    private MyListener myListener;//首页fragment与activity传递消息使用

    /**
     * Category names from the latest successful refresh, in server order; the first one is passed
     * to the adapter as the initially selected label, and the list is cleared on each success and
     * on each retry click.
     */
    private List<String> goodsclassifys = new ArrayList<>();
    /**
     * Id of the category whose label was clicked last, sent as classifyId by loadMoreData; it
     * stays empty until a clicked label matches a name in data.
     */
    private String classifyId = "";
    private static final String TAG = "HospMainFrag";

    /**
     * Goods shown for the selected category; loadMoreData clears and refills it in place and then
     * passes it to the adapter.
     */
    List<GoodsListEntity> mList = new ArrayList<>();//精选消费项目列表

    /**
     * Last successful hospital reply; it is null until a refresh succeeds, and the item and label
     * click handlers read it.
     */
    private HospMainBean data;

    addOnScrollListener scrollListener;
    addOnScrollTopListener scrollTopListener;
    addOnScrollTypeListener scrollTypeListener;
    /**
     * Height of the title block from its first full layout, passed to HiddenAnimUtils for the
     * collapse and expand toggle; it is 0 until that layout has run.
     */
    private int mHeight;//控件高度
    /**
     * Hospital id sent as hospitalId in both requests; set by instant and read back from the
     * arguments in initView.
     */
    private int flag;

    /**
     * Load strategy handed to the image viewer; BigImgShow sets it again before each use.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;



    /**
     * Stores num both in the field and in the arguments under "flag", so a fragment the system
     * recreates without this factory still gets its hospital id in initView.
     */
    public static HospMainFrag instant(int num) {
        HospMainFrag fragment = new HospMainFrag();
        fragment.flag = num;
        Bundle args = new Bundle();
        args.putInt("flag", num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_order;
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the id back from the arguments, keeping the field's value when the key is absent.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", flag);
        }

        //布局完成后获取标题内容的高度
        flHospTitleContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Global layout callbacks fire on every layout pass; removing the listener on its
            // first call records the height only once.
            @Override
            public void onGlobalLayout() {
                //销毁注册的监听器
                flHospTitleContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = flHospTitleContent.getHeight();
            }
        });

        // Two-column grid with load-more switched off; goods change only through refresh and
        // category clicks, and onLoadMore does nothing.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 2));
        mRecyclerView.setLoadingMoreEnabled(false);
        //recycleview的分割线
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 4);
        mRecyclerView.addItemDecoration(itemDecoration);
        itemDecoration.setCurrentChildPosition(2);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter starts from the empty mList; content arrives only when the first refresh
        // succeeds.
        mAdapter = new HospDtailMainAdapters(getContext(), mList);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        super.initData();

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before sending the request, using a Handler tied to the looper of
                // the thread that calls onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshDatas();
                    }
                }, 500L);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The loading listener is set first, so this refresh runs onRefresh and sends the first
        // hospital request.
        mRecyclerView.refresh();

        //将滑动事件传递给监听者
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scroll events are forwarded only after the host registers through
                // setOnItemClickListener.
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        //点击项目商品跳转
        mAdapter.setOnItemClickListener(new HospDtailMainAdapters.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Adapter positions run 2 ahead of the goods list in data, so position 2 opens
                // data.getGoods().get(0); this needs a refresh to have succeeded, because data is
                // null before that.
                IntentUtils.IntentToOtherGoodsDetial(getContext(), data.getGoods().get(position - 2).getGoods_id());
            }
        });

        //点击分类加载对应商品
        mAdapter.setOnlabelClickListener(new HospDtailMainAdapters.labelClickListener() {
            @Override
            public void onItemClick(String name) {
                // Finds the first category whose name equals the clicked label; with no match,
                // classifyId keeps its previous value and the goods request still goes out with
                // it.
                for (HospMainBean.GoodsclassifyBean bean : data.getGoodsclassify()) {
                    if (bean.getClassify_name().equals(name)) {
                        classifyId = bean.getClassify_id();
                        break;
                    }
                }
                loadMoreData();
            }
        });

        //点击后回到顶部并展开医院信息
        mAdapter.setmDetailClickListener(new HospDtailMainAdapters.mHospDetailClickListener() {
            @Override
            public void onItemClicks() {

                // Tells the host to scroll to the top before this list resets its own position.
                if (scrollTopListener != null) {
                    scrollTopListener.onScrolled();
                }
                mRecyclerView.scrollToPosition(0);
                //这个是动画效果
                AlphaAnimation mAlphaAnim = new AlphaAnimation(0.0f, 1.0f);
                mAlphaAnim.setDuration(500);
                llExpandMerge.startAnimation(mAlphaAnim);
                mImageView.startAnimation(mAlphaAnim);
                flHospTitleContent.startAnimation(mAlphaAnim);

                // Toggles the title block with the height measured after layout; if no layout has
                // run yet, the height passed is 0.
                HiddenAnimUtils.newInstance(getContext(), flHospTitleContent, flHospTitleContent, mHeight).toggle();
            }
        });

        //点击类型跳转
        mAdapter.setmHospTypeClickClickListener(new HospDtailMainAdapters.mHospTypeClickListener() {
            @Override
            public void onItemClicks(int type) {
                if (scrollTypeListener != null) {
                    scrollTypeListener.onScrolled(type);
                }
            }
        });

        //点击更多切换到第一页
        mAdapter.setOnMoreClickListener(new HospDtailMainAdapters.mMoreClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Posts page index 0 on the EventBus so subscribers can switch the pager to its
                // first page.
                EventBus.getDefault().post(new HospViewPageEvent(0));

            }
        });

    }

    /**
     * Header taps: the goods count sends type 1 and the doctor count sends type 2 to
     * scrollTypeListener, and a tap on the image collapses the title block.
     */
    @OnClick({R.id.image, R.id.tv_project_num, R.id.tv_physician_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project_num:
                //跳转商品
                if (scrollTypeListener != null) {
                    scrollTypeListener.onScrolled(1);
                }
                break;
            case R.id.tv_physician_num:
                //跳转医生
                if (scrollTypeListener != null) {
                    scrollTypeListener.onScrolled(2);
                }
                break;
            case R.id.image:
                //这个是动画效果
                AlphaAnimation mAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
                mAlphaAnim.setDuration(490);
                llExpandMerge.startAnimation(mAlphaAnim);
                mImageView.startAnimation(mAlphaAnim);
                flHospTitleContent.startAnimation(mAlphaAnim);

                HiddenAnimUtils.newInstance(getContext(), flHospTitleContent, flHospTitleContent, mHeight).toggle();
                break;
        }

    }

    /**
     * Opens the full-screen image viewer on list, starting at index postion; NetworkAuto is the
     * strategy actually passed, and the page and click listeners only log or do nothing.
     */
    private void BigImgShow(List<String> list, int postion) {

        loadStrategy = ImagePreview.LoadStrategy.AlwaysThumb;

        loadStrategy = ImagePreview.LoadStrategy.NetworkAuto;

        ImagePreview.getInstance()
                // 上下文
                .setContext(getContext())
                // 设置从第几张开始看（索引从0开始）
                .setIndex(postion)
                //有多少图片
                .setImageList(list)
                // 设置加载策略
                .setLoadStrategy(loadStrategy)
                // 缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                // 设置关闭按钮图标
                .setCloseIconResId(R.drawable.ic_action_close)
                // 是否显示下载按钮
                .setShowDownButton(true)
                // 设置下载按钮图标
                .setDownIconResId(R.drawable.icon_download_new)

                .setShowIndicator(true)

                // 设置加载失败占位图
                .setErrorPlaceHolder(R.drawable.load_failed)

                // 点击事件监听
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(Activity activity, View view, int position) {

                    }
                })
                // 长按事件监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(Activity activity, View view, int position) {
                        return false;
                    }
                })
                // 页面滑动监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d(TAG, "onPageScrolled: ");
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.d(TAG, "onPageSelected: ");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.d(TAG, "onPageScrollStateChanged: ");
                    }
                })
                // 设置加载框
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {
                        Log.d(TAG, "progress: "+progress);
                        // Looks up the bar and the text inside the viewer's circle-text progress
                        // layout and shows progress as a percent, so a value of 42 shows "42%".
                        ProgressBar progressView = view.findViewById(R.id.sh_progress_view);
                        TextView progressText = view.findViewById(R.id.sh_progress_text);
                        progressView.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {
                        Log.d(TAG, "finish: ");
                    }
                })
                // 开启预览
                .start();

    }

    /**
     * Sends the hospital id and, when known, the device coordinates as one formatted string
     * encrypted with AES in "data", together with the RSA-encrypted AES key in "key". Tagging the
     * request with this fragment lets OkHttpUtils cancel it by tag.
     */
    private void doRefreshDatas() {

        // Shows the content view first, so an error view from an earlier failure is cleared before
        // the reload.
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", String.valueOf(flag));
        // Latitude and longitude are added only when non-null, so the request still goes out
        // without a location.
        if (mUtils.getLatitude() != null) {
            map.put("hospitalLatitude", mUtils.getLatitude());
        }
        if (mUtils.getLongitude() != null) {
            map.put("hospitalLongitude", mUtils.getLongitude());
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()//
                    .url("https://api.hospital-app.example/app/goods/getHospitalDetailIndex")//
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)//
                    .build()//
                    .execute(new Utils.MyResultCallback<BaseEntity<HospMainBean>>() {
                        @Override
                        public BaseEntity<HospMainBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed, then parsed with a Gson
                            // TypeToken, which keeps the generic BaseEntity<HospMainBean> type
                            // that a plain class literal would lose.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            BaseEntity<HospMainBean> entity = new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<HospMainBean>>() {
                                    }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<HospMainBean> response) {
                            // Only code "200" counts as success; any other code shows the server
                            // message and the retry view.
                            if (response != null && response.getCode().equals("200")) {

                                data = response.getData();
                                goodsclassifys.clear();
                                if (response.getData() != null) {
                                    // Collects the category names in server order for the
                                    // adapter's label row.
                                    for (int i = 0; i < response.getData().getGoodsclassify().size(); i++) {
                                        goodsclassifys.add(response.getData().getGoodsclassify().get(i).getClassify_name());
                                    }
                                    // The first name becomes the selected label, or "" when there
                                    // are none; names ["A","B"] select "A".
                                    mAdapter.setDatas(response.getData(), response.getData().getGoods(), goodsclassifys, goodsclassifys.isEmpty() ? "" : goodsclassifys.get(0));
                                    setData();
                                }
                                // Both branches end the pull-to-refresh spinner, whatever the
                                // outcome.
                                mRecyclerView.refreshComplete();
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                // The retry view clears the category names, redraws the adapter
                                // and calls refresh(), which runs onRefresh and sends the request
                                // again after the 500 ms delay.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                            goodsclassifys.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; the spinner is still stopped
                            // below.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (goodsclassifys != null && !goodsclassifys.isEmpty()) {
                                            goodsclassifys.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends data to the host activity first, then fills the header; it is called only after a
     * success with non-null data.
     */
    private void setData() {

        if (myListener != null) {
            myListener.sendValue(data);
        }

        tvEstablishedTitle.setText("成立时间  "+data.getFounded_time());
        tvTreatmentRoomNum.setText("   治疗室数量  "+data.getTreatment_room());
        tvHospArea.setText("医院面积  "+data.getHospital_area());
        tvOperatingRoomNum.setText("   手术室数量  "+data.getOperation_room());

        tvHospDepartmentContent.setText(data.getSection_introduction());
        tvHospIntroduceContent.setText(data.getHospital_introduction());
        tvHospName.setText(data.getHospital_name());
        // A null count is shown as 0, and each count sits above its label on a second line.
        tvConsumeNum.setText(data.getOrderNumber() == null ? "0 \n 消费" : data.getOrderNumber() + "\n 消费");
        tvProjectNum.setText(data.getGoodstNumber() == null ? "0 \n 商品" : data.getGoodstNumber() + "\n 商品");
        tvPhysicianNum.setText(data.getDoctorsNumber() == null ? "0 \n 医生" : data.getDoctorsNumber() + "\n 医生");
        mStar.setStartTouchable(false);/***设置不可被触摸*/
        mStar.setStarCount(5);/***设置星星总数*/
        // The score is halved and rounded to whole stars, so "9" gives 4.5, which rounds to 5
        // stars and "5分", and "7" gives 3.5, which rounds to 4.
        if (data.getScore() != null) {
            mStar.setStarMark((int) Math.round(Float.parseFloat(data.getScore()) / 2));/***设置显示星星标记的个数*/
            mStar.setIntegerMark(true);//星级只能为整数
            tvJudgeNum.setText(Math.round(Float.parseFloat(data.getScore()) / 2) + "分");
        }
        // Loads the door photo as a bitmap, center-cropped and then given 10 dp rounded corners.
        Glide.with(getContext())
                .asBitmap()
                .load(data.getDoorway())
                .centerCrop()
                .transform(new CornerTransform(getContext(), DensityUtil.dip2px(getContext(), 10)))
                .into(itemHospImg);


        // Replaces both image lists in place with the new data's licence and environment images,
        // for the viewer.
        qualificationList.clear();
        qualificationList.addAll(data.getHospital_licence_Temp());

        environmentList.clear();
        environmentList.addAll(data.getEnvironmental_science());

    }

    /**
     * Image lists for the viewer, read by showBigImg and filled by setData.
     */
    List<String> qualificationList = new ArrayList<>();
    List<String> environmentList = new ArrayList<>();

    /**
     * Type 1 opens the qualification images and any other type opens the environment images,
     * starting at position.
     */
    private void showBigImg(int position, int type) {

        if (type == 1) {
            //bigimgshow 资质图片图片查看器
            BigImgShow(qualificationList, position);
        } else {
            //bigimgshow 环境图片图片查看器
            BigImgShow(environmentList, position);
        }
    }

    /**
     * Fetches goods for the hospital and the selected classifyId, always page 1 with a page size
     * of 10, and replaces the shown list with the result.
     */
    private void loadMoreData() {

        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", String.valueOf(flag));
        map.put("classifyId", classifyId);
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(10));

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()//
                    .url("https://api.hospital-app.example/app/goods/getHospitalGoods")//
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)//
                    .build()//
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsListEntity>>() {
                        @Override
                        public BaseListEntity<GoodsListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            BaseListEntity<GoodsListEntity> entity = new Gson().fromJson(json,
                                    new TypeToken<BaseListEntity<GoodsListEntity>>() {
                                    }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsListEntity> response) {
                            if (response != null && response.getCode().equals("200")) {

                                if (response.getData() != null) {
                                    // The list is cleared only when the reply has data; an empty
                                    // result leaves the adapter with an empty list, while a null
                                    // data field keeps the old goods.
                                    mList.clear();
                                    if (response.getData().size() != 0) {
                                        mList.addAll(response.getData());
                                    }
                                    mAdapter.setGoodData(mList);
                                }


                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Only cancelled calls are handled here, and other failures leave the
                            // current list as it is.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement MyListener.
        myListener = (MyListener) getActivity();
    }

    /**
     * Lets the fragment send the loaded hospital data to its activity.
     */
    public interface MyListener {
        /**
         * sendValue
         *
         * @param value 传出去的值
         */
        public void sendValue(HospMainBean value);
    }

    //将滑动事件传递出去
    public interface addOnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Registers the single receiver of list scroll events, replacing any earlier one.
     */
    public void setOnItemClickListener(addOnScrollListener listener) {
        this.scrollListener = listener;
    }

    //点击展开时通知回到顶部
    public interface addOnScrollTopListener {
        void onScrolled();
    }

    /**
     * Registers the single receiver notified before the list jumps to the top when the details are
     * expanded.
     */
    public void addOnScrollTopListener(addOnScrollTopListener listener) {
        this.scrollTopListener = listener;
    }

    //点击项目/医生跳转效果
    public  interface addOnScrollTypeListener {
        void onScrolled(int type);
    }

    /**
     * Registers the single receiver of jump requests: type 1 for goods and 2 for doctors from the
     * header, plus the types the adapter's type clicks pass.
     */
    public void addMyOnScrollTypeListener(addOnScrollTypeListener listener) {
        this.scrollTypeListener = listener;
    }
}
