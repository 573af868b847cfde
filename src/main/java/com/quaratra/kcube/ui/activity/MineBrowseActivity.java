/*
 * Shows the user's collection list in a two-column pull-to-refresh grid, with All / project /
 * video filter tabs and a bulk "clear" action. The list's refresh listener resets pageNum and
 * calls doRefreshData, which replaces mListData; load-more bumps pageNum and calls loadMoreData,
 * which appends to it. Both share pageNum and the adapter, and load-more turns pull-refresh off
 * until its callback turns it back on. Deletes, single or bulk, go through doAsyncDelBrowseRecord,
 * which posts an encrypted request and triggers a fresh refresh on success. Every screen resume
 * and filter change also starts a refresh.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.myBrowseRecordEntity;
import com.quaratra.kcube.ui.adapter.MyBrowserListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.SpaceItemDecoration;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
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
 * 我的收藏
 * */
public class MineBrowseActivity extends BaseActivity {
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.tv_collet_goods_num)
    TextView tvColletGoodsNum;
    @BindView(R.id.tv_collet_video_num)
    TextView tvColletVideoNum;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    @BindView(R.id.tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.title_tv_next)
    TextView tvNext;
    /**
     * Filter chosen by the tab buttons: empty for all, "1" for projects, "0" for videos. Each
     * change is followed by a list refresh.
     */
    private String toType = "";//全部为空 项目为1 视频为0
    /**
     * One-based page index shared by refresh and load-more. Refresh resets it to 1, load-more
     * increments it before requesting, and loadMoreData rolls it back when a page fails or comes
     * back empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private  MyBrowserListAdapter myBrowserListAdapter;
    /**
     * Backing list handed to the adapter by reference, so it must be changed in place and followed
     * by an adapter notify call.
     */
    List<myBrowseRecordEntity.RecordsBean> mListData = new ArrayList<>();
    private boolean isItemDeleted = false;
    /**
     * Created lazily on first use and then reused for every later clear request.
     */
    CustomNormalContentDialog deleteDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_browse;
    }

    @Override
    protected void initView() {
        setTitleText("收藏");
        setTitleColor(getResources().getColor(R.color.black));
        // Title bar setup; the "clear" action starts hidden and disabled and is only shown once a
        // refresh returns at least one record.
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvNext.setText("清除");
        tvNext.setTextColor(getResources().getColor(R.color.rgb666666));
        tvNext.setVisibility(View.GONE);
        tvNext.setEnabled(false);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the list reflects deletes or changes made on other screens.
        doRefresh();
    }

    @Override
    protected void initData() {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Item spacing is the 50 value passed through px2dip, and it is applied across the grid's
        // 2 spans.
        int spacingInPixels = AppUtils.px2dip(this, 50.0F);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels,2));//设置item间距
        // With gap handling off, the staggered grid does not move items between columns to fill
        // gaps after updates.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        myBrowserListAdapter = new MyBrowserListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from the first page; the request itself is
                // sent after a 500 ms delay.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {//延迟500毫秒
                    @Override
                    public void run() {
                        //添加数据
                        doRefreshData();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; loadMoreData decrements it again if
                // that page yields nothing.
                pageNum++;
                new Handler().postDelayed(new Runnable() {//延迟500毫秒
                    @Override
                    public void run() {
                        //添加数据
                        loadMoreData();
                        // Runs after loadMoreData has only queued its request, so pull-refresh
                        // stays off until that request's onResponse or onError turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Triggers the listener's refresh path above, so the first page loads as soon as the
        // screen is set up.
        mRecyclerView.refresh();
        myBrowserListAdapter.setOnItemClickListener(new MyBrowserListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the goods detail for the tapped record, taking it from mListData at
                // position - 1 and passing the tapped view along.
                IntentUtils.IntentToGoodsDetial(MineBrowseActivity.this, mListData.get(position - 1).getGoodsId(), view);
            }
        });
        myBrowserListAdapter.setOnDelItemClickListener(new MyBrowserListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                // Deletes one record using the collectionId read from mListData at the reported
                // position; the id argument of the callback is not used.
                doAsyncDelBrowseRecord(mListData.get(position).getCollectionId());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    /**
     * The three filter tabs share one handler: each sets toType, highlights its own tab with the
     * larger-radius shape and primary color, resets the other two, then refreshes the list.
     */
    @OnClick({R.id.tv_all_clear,R.id.tv_all_project,R.id.tv_all_video,R.id.tv_all,R.id.title_tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                toType = "";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_project:
                toType = "1";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_video:
                toType = "0";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_clear:
            // The inline "clear all" link and the title-bar "clear" button both open the same
            // confirmation dialog.
            case R.id.title_tv_next://清除
                showConfirmGetDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Asks for confirmation before clearing the whole list. The dialog is shown first, then its
     * texts and confirm listener are set, and each call replaces the previous listener.
     */
    private void showConfirmGetDialog() {
        // A new buffer per call, captured by the confirm listener, so IDs from an earlier dialog
        // do not carry over.
        StringBuffer stringBuffer = new StringBuffer();
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("您确定要清空收藏列表吗？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IDs are gathered when confirm is tapped, not when the dialog opened, and each is
                // followed by a comma: records "a" and "b" give "a,b,". An empty list sends an
                // empty string.
                for (int i= 0;i< mListData.size();i++){
                    stringBuffer.append(mListData.get(i).collectionId+",");
                }
                doAsyncDelBrowseRecord(stringBuffer.toString());
                deleteDialog.dismiss();
            }
        });
    }
    /**
     * 删除收藏
     * */
    private void doAsyncDelBrowseRecord(String id) {
        // Request parameters: the current user ID and one or more collection IDs in a single
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("userId",mUtils.getUid());
        map.put("collectionIds", id);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // The formatted parameters are AES-encrypted into "data", the AES key is RSA-encrypted
            // into "key", and the request is tagged with this activity so it can be cancelled by
            // tag.
            OkHttpUtils.post().url("https://www.shop.example/app/user/userCollection").addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES")).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    Gson mGson = new Gson();
                    NormalEntity mEntity = mGson.fromJson(json, NormalEntity.class);
                    return mEntity;
                }
                @Override
                public void onResponse(NormalEntity response) {
                    // On code "200" the list reloads from page 1 rather than removing rows
                    // locally; any other code shows the server's message.
                    if (response.getCode().equals("200")){
                        mRecyclerView.refresh();
                    }else{
                        ToastUtils.showToast(MineBrowseActivity.this,response.getMsg());
                    }
                }
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("网络请求错误" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 请求数据刷新
     * */
    private void doRefreshData() {//请求数据刷新
        try {
            // Fetches the page in pageNum, which onRefresh has just set to 1.
            HttpUtils.getMyUserCollection(pageNum, new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Stops the pull-to-refresh header even when the request fails.
                    mRecyclerView.refreshComplete();
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }
                @Override
                public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userCollection json的值" + json);
                    Gson mGson = new Gson();
                    // A TypeToken is needed because the generic type
                    // BaseEntity<myBrowseRecordEntity> would otherwise be lost to erasure.
                    BaseEntity<myBrowseRecordEntity> mEntity = mGson.fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                    }.getType());
                    return mEntity;
                }
                @Override
                public void onResponse(BaseEntity<myBrowseRecordEntity> response) {
                    if (response != null && "200".equals(response.getCode())) {
                        if (response.getData() != null){
                            // A non-empty page replaces the whole list, refreshes the counts and
                            // enables the clear action.
                            if (response.getData().getRecords().size()!= 0){
                                mListData.clear();
                                mListData.addAll(response.getData().getRecords());
                                myBrowserListAdapter.notifyDataSetChanged();
                                mProgressLayout.showContent();
                                showData(response.getData());
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setEnabled(true);
                            }else if (response.getData().getRecords().size()==0){
                                showData(response.getData());
                                tvNext.setVisibility(View.GONE);
                                tvNext.setEnabled(false);
                                mProgressLayout.showNoCollection(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(MineBrowseActivity.this, MainActivity.class);
                                        intent.putExtra("page", "0");
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Every branch below ends the refresh animation, so the header cannot
                            // stay spinning.
                            mRecyclerView.refreshComplete();
                        }else{
                            tvNext.setVisibility(View.GONE);
                            tvNext.setEnabled(false);
                            mProgressLayout.showNoCollection(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MineBrowseActivity.this, MainActivity.class);
                                    intent.putExtra("page", "0");
                                    startActivity(intent);
                                }
                            });
                            mRecyclerView.refreshComplete();
                        }
                    } else {
                        // A null response or a non-"200" code shows the network-error view, and
                        // its retry runs a full list refresh.
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRecyclerView.refresh();
                            }
                        });
                        mRecyclerView.refreshComplete();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies the goods and video counts from the response into the two header labels.
     */
    private void showData(myBrowseRecordEntity data) {
        tvColletGoodsNum.setText(data.getGoodsCount());
        tvColletVideoNum.setText(data.getVideoCount());
    }
    /**
     * 加载更多
     **/
    private void loadMoreData() {
        try {
            // Requests the page pageNum was advanced to in onLoadMore.
            HttpUtils.getMyUserCollection(pageNum, new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                @Override
                public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userCollection json的值" + json);
                    Gson mGson = new Gson();
                    BaseEntity<myBrowseRecordEntity> mEntity = mGson.fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                    }.getType());
                    return mEntity;
                }
                @Override
                public void onResponse(BaseEntity<myBrowseRecordEntity> response) {
                    if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                        if (response.getData().getRecords().size()!= 0){
                            mListData.addAll(response.getData().getRecords());
                            // Notifies only the appended range: with 10 rows already shown and 10
                            // new ones, the size becomes 20, so the range starts at 20 - 10 = 10
                            // with a count of 10.
                            myBrowserListAdapter.notifyItemRangeInserted(mListData.size() - response.getData().getRecords().size(), response.getData().getRecords().size());
                            mRecyclerView.loadMoreComplete();
                        }else  if (response.getData().getRecords().size()==0){
                            // An empty page marks the end of the list and undoes the increment, so
                            // pageNum stays on the last page that had data.
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                        mProgressLayout.showContent();
                    }else{
                        // A null response or a failure code shows the server message when there is
                        // one, rolls the page back and closes the footer.
                        if (response != null) {
                            ToastUtils.showToast(MineBrowseActivity.this,response.getMsg());
                        }
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    }
                    // Turns pull-refresh back on after it was switched off in onLoadMore, whatever
                    // the outcome.
                    mRecyclerView.setPullRefreshEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // On a transport error both the header and footer animations are stopped, and
                    // pull-refresh is turned back on.
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else {
                        // Because onLoadMore always increments first, pageNum here is normally
                        // above 1; the page is rolled back and a network-failure toast is shown.
                        if (pageNum != 1) {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                            pageNum--;
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void doRefresh() {
        // Guards against a null list view, since onResume can call this before the view has been
        // bound.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }
}
