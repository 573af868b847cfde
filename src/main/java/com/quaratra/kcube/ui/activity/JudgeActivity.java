/*
 * Shows a product's comments in a pull-to-refresh list, filtered by one of five tabs, and opens a
 * comment's images in a full-screen viewer. initView reads the product id from the intent, wires
 * the adapter and the list's loading listener, then calls refresh, which runs onRefresh: page is
 * reset to 1 and, after 500 ms, doRefresh posts productId, page, pageSize and the sort code to
 * /app/product/getComment and replaces the list. Scrolling to the end runs onLoadMore, which
 * raises page and appends the next page through doAsyncLoadMore, lowering page again when nothing
 * comes back. A tab click stores a new sort code in sortPraise and triggers the same refresh path.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.GoodsCommentEntity;
import com.quaratra.kcube.ui.adapter.JudgeAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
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

/**
 * 评价界面
 */
public class JudgeActivity extends BaseActivity {
    private static final String TAG = "JudgeActivity";
    @BindView(R.id.tv_all)
    TextView tvAll; //全部
    @BindView(R.id.tv_new)
    TextView tvNew; //最新
    @BindView(R.id.tv_good_judge)
    TextView tvGoodJudge; //好评
    @BindView(R.id.tv_average_judge)
    TextView tvAverageJudge; //中评
    @BindView(R.id.tv_bad_review_judge)
    TextView tvBadReviewJudge; //差评
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * The adapter is built on this same mList, so every change to the list must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    JudgeAdapter mAdapter;
    List<GoodsCommentEntity.CommentsBean> mList;

    /**
     * One-based page sent as pageNum; onRefresh resets it to 1, onLoadMore raises it before the
     * request, and the load-more callbacks lower it again when the page brings no rows or fails,
     * so the next scroll asks for the same page.
     */
    private int page = 1;  //当前页码
    /**
     * Rows requested per page, sent unchanged by both the refresh and the load-more request.
     */
    private int pageSize = 10; //每次加载的数量
    /**
     * BigImgShow overwrites this before each preview opens, so this initial value is not the one
     * the viewer receives.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;
    /**
     * After setData first fills the three count labels this turns false, so later refreshes,
     * including ones under another sort code, leave the counts as first shown.
     */
    boolean isFristShow = true; //首次显示好评、中评、差评的总数，之后就不了
    /**
     * Sort code sent as sort: "0" all, "1" newest, "2" good, "3" average, "4" bad, as set by
     * onViewClicked; kept as a string because the request map holds strings.
     */
    String sortPraise = "0";

    /**
     * Filled from the intent in initView and sent as productId in every request.
     */
    private String goodsId;
    private String goodsType;
    private String sproductId;

    @Override
    protected int getContentView() {
        return R.layout.activity_judge;
    }

    @Override
    protected void initView() {
        setTitleText("查看评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        //设置tablayout的背景色
        setTablayoutColor(getResources().getColor(R.color.white));
        // The extras are read before the refresh at the end of initView, since doRefresh sends
        // goodsId; a missing extra yields null.
        goodsId = getIntent().getStringExtra("goodsId");
        goodsType = getIntent().getStringExtra("goodsType");
        sproductId = getIntent().getStringExtra("sproductId");
        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new JudgeAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new JudgeAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position, int imgPosition) {
                Log.i(TAG, "onItemClick: " + imgPosition);
                //大图显示查看
                BigImgShow(mList.get(position - 1).commentImg, imgPosition);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //请求网络,获取数据
                page = 1;
                // The request is posted 500 ms later on the main thread's looper; page was set to
                // 1 just before, so doRefresh always fetches the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // page goes up before the request so doAsyncLoadMore asks for the next page; with
                // 2 pages loaded it asks for page 3, and an empty or failed reply sets it back to
                // 2.
                page++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh stays off while a page is appended, so a refresh cannot
                        // reset page and replace mList mid-load; every load-more callback turns it
                        // back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        //异步请求更多数据
                        doAsyncLoadMore();
                    }
                }, 500);

            }
        });
        // Starts the first load: refresh makes the list call onRefresh, which fetches page 1.
        mRecyclerView.refresh();
    }

    /**
     * Opens the preview on urllist at index with click-to-close and drag-to-close, no download
     * button, a page indicator and a circular progress layout with text; the second loadStrategy
     * assignment replaces the first, so NetworkAuto is the strategy passed.
     */
    private void BigImgShow(List<String> urllist, int index) {
        loadStrategy = ImagePreview.LoadStrategy.AlwaysThumb;
        loadStrategy = ImagePreview.LoadStrategy.NetworkAuto;
        ImagePreview.getInstance().setContext(this)
                .setIndex(index)
                .setImageList(urllist)
                .setLoadStrategy(loadStrategy)
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(Activity activity, View view, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(Activity activity, View view, int position) {
                        return false;
                    }
                })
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
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayoutView, int progress) {
                        Log.d(TAG, "progress: " + progress);
                        // 获取到tv控件，自行设置内容
                        ProgressBar progressBar = progressLayoutView.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayoutView.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayoutView) {
                        Log.d(TAG, "finish: ");
                    }
                }).start();
    }

    /**
     * Left empty: loading is driven by the refresh call at the end of initView.
     */
    @Override
    protected void initData() {
    }


    /**
     * 刷新数据
     */
    private void doRefresh() {
        // doAsyncLoadMore builds the same map, so the two requests differ only in the page value
        // at the moment of the call.
        Map<String, String> commonPost = new HashMap<>();
        commonPost.put("productId", goodsId); //产品类型id
        commonPost.put("pageNum", String.valueOf(page));
        commonPost.put("pageSize", String.valueOf(pageSize));
        commonPost.put("sort", sortPraise);//排序类型(0:全部;1最新;2好评;3中评;4差评)
        LogUtils.i("传输的值" + URLBuilder.format(commonPost));
        try {
            HttpUtils.commonPost("/app/product/getComment", commonPost, new Utils.MyResultCallback<BaseEntity<GoodsCommentEntity>>() {
                @Override
                public BaseEntity<GoodsCommentEntity> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once as a string and parsed by Gson; the TypeToken keeps
                    // the generic argument GoodsCommentEntity that a plain class literal would
                    // lose.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<BaseEntity<GoodsCommentEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<GoodsCommentEntity> response) {
                    // Only code "200" counts as success; a null response or any other code goes to
                    // the else branch, which shows the network-error state.
                    if (response != null && response.getCode().equals("200")) {
                        // With rows, mList is replaced rather than appended, so a refresh under a
                        // new sort code discards earlier results; with zero rows mList is left as
                        // is and the no-comments state is shown over it.
                        if (response.getData().getComments().size() != 0){ //有数据
                            mList.clear();
                            mList.addAll(response.getData().getComments());
                            setData(response.getData());
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showContent();
                        }else if (response.getData().getComments().size() == 0){ //数据为空
                            mProgressLayout.showNoComments(new View.OnClickListener() {//设置查看评论点击事件
                                @Override
                                public void onClick(View v) {

                                }
                            } );
                        }
                        // Both outcomes stop the refresh indicator and allow pulling again.
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    } else {
                        if (response != null) {
                            ToastUtils.showToast(JudgeActivity.this, response.getMsg());
                        }
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry first empties the list so old rows are not shown while
                                // refresh reloads page 1.
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();//网络错误时重新刷新（异步加载数据）
                            }
                        });
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    }
                }

                @Override
                public void onError(Call request, Exception e) {
                    // Whatever the cause, the indicator is stopped and pulling re-enabled before
                    // the error state is chosen.
                    super.onError(request, e);
                    mRecyclerView.refreshComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    // A cancelled call shows no error state, but the toast at the end appears for
                    // every error, cancelled or not.
                    if (request.isCanceled()) {
                        request.cancel();
                    } else {
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();//网络错误时重新刷新（异步加载数据）
                            }
                        });
                    }

                    ToastUtils.showToast(JudgeActivity.this, "网络故障,请稍后再试");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the good, average and bad totals (commentNum2, commentNum3, commentNum4, the same
     * numbering as sort codes 2, 3 and 4) into the tab labels, giving e.g. "好评(12)"; doRefresh
     * calls it only when the page has rows, and only the first such call changes the labels.
     */
    private void setData(GoodsCommentEntity data) {
        if (isFristShow){
            tvGoodJudge.setText("好评(" + data.commentNum2 + ")");
            tvAverageJudge.setText("中评(" + data.commentNum3 + ")");
            tvBadReviewJudge.setText("差评(" + data.commentNum4 + ")");
            isFristShow = false;
        }

    }

    /**
     * 加载更多数据的处理
     */
    private void doAsyncLoadMore() {
        // Same request as doRefresh, but the reply is appended; page already holds the next page
        // number set by onLoadMore.
        Map<String, String> commonPost = new HashMap<>();
        commonPost.put("productId", goodsId); //产品类型id
        commonPost.put("pageNum", String.valueOf(page));
        commonPost.put("pageSize", String.valueOf(pageSize));
        commonPost.put("sort", sortPraise);//排序类型(0:全部;1最新;2好评;3中评;4差评)
        LogUtils.i("传输的值" + URLBuilder.format(commonPost));
        try {
            HttpUtils.commonPost("/app/product/getComment", commonPost, new Utils.MyResultCallback<BaseEntity<GoodsCommentEntity>>() {
                @Override
                public BaseEntity<GoodsCommentEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json, new TypeToken<BaseEntity<GoodsCommentEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<GoodsCommentEntity> response) {
                    if (response != null && response.getCode().equals("200")) {
                        // New rows go after the existing ones, so rows already shown keep their
                        // positions.
                        if (response.getData().getComments().size() != 0) { //加载更多
                            mList.addAll(response.getData().getComments());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.loadMoreComplete();
                        } else if (response.getData().getComments().size() == 0) { //如果数据为0的话,就取消加载更多的监听
                            // Marks the list as exhausted; page is then lowered, so a request for
                            // page 4 that returns no rows leaves page at 3.
                            mRecyclerView.setNoMore(true);    //这个是数据加载完成了,即显示“--- END ---”
                            mRecyclerView.setPullRefreshEnabled(true);
                            page = page - 1;     //如果没有加载出来,就让page自减一
                        }
                    } else {
                        // A non-200 reply shows the server message and lowers page, so the same
                        // page is requested on the next scroll.
                        if (response != null) {
                            ToastUtils.showToast(JudgeActivity.this, response.getMsg());
                        }
                        page = page - 1;//如果加载失败的话，那就让page一直不变，继续随着页数变换
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.loadMoreComplete();
                    }
                }

                @Override
                public void onError(Call request, Exception e) {
                    super.onError(request, e);
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    if (request.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        request.cancel();
                    } else {//不为加载Canceled的情况下,就进行下面的步骤,就实现了第二次加载更多不会跳到第一页的功能了
                        // At page 1 no decrement is made, which keeps page from reaching 0; from
                        // page 3 an error returns it to 2.
                        if (page != 1) { //而且不为第一页
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(JudgeActivity.this, "网络故障,请稍后再试");
                            page = page - 1;    //是为了页数不混乱
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so any pending requests tagged with this activity are
        // dropped and their callbacks do not reach the views of a destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);     //很重要,finish(),结束该Activity,配合OkHttpUtil使用
        super.onDestroy();
    }

    /**
     * Each tab stores its sort code and calls refresh, which sets page to 1 and sends the stored
     * code after the 500 ms delay; for the average tab the code is assigned right after refresh,
     * still before that delayed request is built.
     */
    @OnClick({R.id.tv_all, R.id.tv_new, R.id.tv_good_judge, R.id.tv_average_judge, R.id.tv_bad_review_judge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all: //点击全部
                sortPraise = "0";
                mRecyclerView.refresh();
                break;
            case R.id.tv_new: //点击最新
                sortPraise = "1";
                mRecyclerView.refresh();
                break;
            case R.id.tv_good_judge: //点击好评
                sortPraise = "2";
                mRecyclerView.refresh();
                break;
            case R.id.tv_average_judge: //点击中评
                mRecyclerView.refresh();
                sortPraise = "3";
                break;
            case R.id.tv_bad_review_judge:  //点击差评
                sortPraise = "4";
                mRecyclerView.refresh();
                break;
        }
    }

}
