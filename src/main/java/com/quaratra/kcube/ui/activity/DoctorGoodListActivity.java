/*
 * Lists one doctor's goods, requesting pages of ten, optionally filtered by a classification
 * chosen from a row of labels. The intent supplies the doctor id and matching comma-separated
 * classification names and ids; initData splits them, selects the first id and shows the labels,
 * and a label click swaps the selected id and refreshes. Pull-to-refresh resets pageNum to 1 and
 * doRefreshData replaces the contents of mList, while load-more advances pageNum and loadMoreData
 * appends to it, undoing the advance when a page comes back empty or fails. mList is shared with
 * the adapter, and both requests send the same encrypted parameters.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.DoctorGoodListEntity;
import com.quaratra.kcube.ui.adapter.DoctorGoodListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ExpandableLayout;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DoctorGoodListActivity extends BaseActivity {

    private String TAG = "DoctorGoodListActivity";
    private String doctorId;
    /**
     * One-based page sent to the server: reset to 1 on refresh, raised before each load-more and
     * lowered again when that page is empty or fails.
     */
    private int pageNum = 1;
    /**
     * Items requested per page.
     */
    private int pageSize = 10;

    /**
     * List列表
     */
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private DoctorGoodListAdapter mAdapter;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * The list given to the adapter's constructor and setData; refresh clears and refills it,
     * load-more appends to it.
     */
    List<DoctorGoodListEntity> mList = new ArrayList<>();
    @BindView(R.id.stacklabel_modify_hots)
    StackLabel mStackLabel;
    @BindView(R.id.ll_expand_merge)
    LinearLayout llExpand;
    @BindView(R.id.address_manage_ll)
    LinearLayout noData;
    @BindView(R.id.app_detail_safety_info)
    ExpandableLayout safetyInfo;
    private String goodsclassify;//商品分类名称
    private String   goodsclassifyId;//商品分类Id
    /**
     * Parallel to classifygoodsname by index, so a label's index picks its id; both intent strings
     * must split into the same number of parts.
     */
    private String classifyIds[];//根据商品Id分割分类
    /**
     * Selected classification sent with every request; an empty string when no classification was
     * given.
     */
    private String classifyId; //分类id
    private String classifygoodsname[];//根据商品分类名称分割分类


    @Override
    protected void initView() {
        doctorId = getIntent().getStringExtra("doctorId");
        // initData calls contains and split on these two values, so the caller must supply both
        // classification extras.
        goodsclassify = getIntent().getStringExtra("goodsclassify");
        goodsclassifyId = getIntent().getStringExtra("goodsclassifyId");

        setTitleText("医生项目列表");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // With a comma, e.g. names "A,B" and ids "3,7", the labels A and B are shown and the first
        // id "3" is selected.
        if(goodsclassify.contains(",")){
            classifygoodsname = goodsclassify.split(",");
            classifyIds = goodsclassifyId.split(",");
            classifyId = classifyIds[0];
            mStackLabel.setLabels(classifygoodsname);
            safetyInfo.setVisibility(View.VISIBLE);
        }
        else{
            // Without a comma the split yields one element holding the whole string, e.g. "" gives
            // [""], which the check below treats as no classification.
            classifygoodsname = goodsclassify.split(",");
            classifyIds = goodsclassifyId.split(",");
            Log.i(TAG, "initData: "+classifygoodsname+" ======  "+classifyIds);
            if(!classifygoodsname[0].equals("") && !classifyIds[0].equals("")){
                safetyInfo.setVisibility(View.VISIBLE);
                classifyId = classifyIds[0];
                mStackLabel.setLabels(classifygoodsname);
            }
            else{
                // Hides the label area and sends an empty classifyId with each request.
                safetyInfo.setVisibility(View.GONE);
                classifyId = "";
            }
        }

        // The listener delays its load by 500 ms, so the request runs after the layout manager and
        // adapter below are attached.
        setRefresh();

        Log.i(TAG, "getMaxLines==== : "+mStackLabel.getMaxLines());

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Built around mList; setData is later called with this same list.
        mAdapter = new DoctorGoodListAdapter(this, mList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        SpacesItemDecoration item = new SpacesItemDecoration
                (AuthorUtils.dip2px(this, 12), AuthorUtils.dip2px(this, 4), 0);
        item.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(item);

        mAdapter.setOnItemClickListener(new DoctorGoodListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Closes the first GoodsDetailActivity found on the app's activity stack before
                // opening the goods detail for the tapped item.
                finishAty();
                IntentUtils.IntentToGoodsDetial(DoctorGoodListActivity.this
                        , mList.get(position - 1).getGoods_id(),view);
            }
        });


        mStackLabel.setOnLabelClickListener(new OnLabelClickListener() {
                  @Override
                  public void onClick(int cornerNumber, View v, String labelText) {
                      // cornerNumber is the clicked label's index, e.g. the second label picks
                      // classifyIds[1]; refresh then reloads from page 1 with the new id.
                      classifyId = classifyIds[cornerNumber];
                      mRecyclerView.refresh();
                      Log.i(TAG, "onClick: "+classifyIds[cornerNumber]);
                  }
              });

    }

    /**
     * 关闭Activity
     */
    private void finishAty() {
        // Stops after the first match, so at most one activity is finished per call.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof GoodsDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    protected void setRefresh() {


        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so the refresh always asks for the first page.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                          }
                },500);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; loadMoreData lowers it again for an empty page, a
                // non-200 or null reply, and an error on a call that was not cancelled.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while the page loads; both loadMoreData
                        // callbacks switch it back on.
                        mRecyclerView.setPullRefreshEnabled(false);

                    }
                },500);

            }
        });
        mRecyclerView.refresh();
    }

    /**
     * 刷新数据
     */
    private void doRefreshData() {
        // Clears any earlier empty or error view before the new request.
        mProgressLayout.showContent();
        Map<String, String> queryStringMap = new HashMap<>();
        queryStringMap.put("doctorId", doctorId);
        queryStringMap.put("classifyId", classifyId);
        queryStringMap.put("pageNum", pageNum + "");
        queryStringMap.put("pageSize", pageSize + "");
        LogUtils.i("传输的值"+URLBuilder.format(queryStringMap));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.clinic-app.example/app/goods/getDoctorGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(queryStringMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<DoctorGoodListEntity>>() {

                 @Override
                 public BaseListEntity<DoctorGoodListEntity> parseNetworkResponse(Response response) throws Exception {
                     String json = response.body().string().trim();
                     LogUtils.i("userOrders --- json的值"+json);
                     return   new Gson().fromJson(json,
                             new TypeToken<BaseListEntity<DoctorGoodListEntity>>() {}.getType());
                 }

                 @Override
                 public void onResponse(BaseListEntity<DoctorGoodListEntity> response) {
                     if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // On a 200 reply the list is emptied first, so the new page
                                    // replaces everything shown before.
                                    mList.clear();
                                    if (response.getData() != null) {
                                        if (response.getData().size() != 0) {
                                            mList.addAll(response.getData());
                                            mAdapter.setData(mList);
                                            mProgressLayout.showContent();
                                        } else if (response.getData().size() == 0) {
                                            mAdapter.setData(mList);
                                            mProgressLayout.showNone(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                        }
                                    }
                                    mRecyclerView.refreshComplete();

                                } else {
                                    ToastUtils.showToast(DoctorGoodListActivity.this, response.getMsg());
                                    // Shows the server message and an error view whose retry
                                    // clears the list and refreshes, which resets pageNum to 1
                                    // through onRefresh.
                                    mProgressLayout.showNetError(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mList != null && !mList.isEmpty()) { //判断集合是否为空,不为空就清空
                                                mList.clear();
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            mRecyclerView.refresh();
                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                // A null reply gets the same retry view without a toast.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) { //判断集合是否为空,不为空就清空
                                            mList.clear();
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
                     // Cancelled calls skip the error view; the spinner is stopped either way.
                     if (call.isCanceled()) {
                         call.cancel();
                     } else {
                         mProgressLayout.showNetError(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 if (mList != null && !mList.isEmpty()) { //判断集合是否为空,不为空就清空
                                     mList.clear();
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
     * 加载更多
     */
    private void loadMoreData() {

        // Same parameters as doRefreshData, but pageNum has already been raised by onLoadMore.
        Map<String, String> queryStringMap = new HashMap<>();
        queryStringMap.put("doctorId", doctorId);
        queryStringMap.put("classifyId", classifyId);
        queryStringMap.put("pageNum", pageNum + "");
        queryStringMap.put("pageSize", pageSize + "");
        LogUtils.i("传输的值"+URLBuilder.format(queryStringMap));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.clinic-app.example/app/goods/getDoctorGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(queryStringMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<DoctorGoodListEntity>>() {

                @Override
                public BaseListEntity<DoctorGoodListEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("userOrders json的值"+json);
                    return   new Gson().fromJson(json,
                            new TypeToken<BaseListEntity<DoctorGoodListEntity>>() {}.getType());
                }

                @Override
                public void onResponse(BaseListEntity<DoctorGoodListEntity> response) {
                    if (response != null) {
                               if (response.getCode().equals("200")) {
                                   if (response.getData() != null) {
                                       if (response.getData().size() != 0) {
                                           // Appends the page, e.g. page 2 with ten items grows
                                           // mList from 10 to 20.
                                           mList.addAll(response.getData());
                                           mAdapter.setData(mList);
                                           mRecyclerView.loadMoreComplete();

                                       } else if (response.getData().size() == 0) {
                                           // Marks the end of the list and steps back, e.g. an
                                           // empty page 3 leaves pageNum at 2.
                                           mRecyclerView.setNoMore(true);
                                           pageNum--;
                                       }
                                   }
                                   mProgressLayout.showContent();
                               } else {
                                   ToastUtils.showToast(DoctorGoodListActivity.this, response.getMsg());
                                   // Undoes the page advance so the next load-more asks for the
                                   // same page.
                                   pageNum--;
                                   mRecyclerView.loadMoreComplete();
                               }
                           }else {
                               pageNum--;
                               mRecyclerView.loadMoreComplete();
                           }

                    // Re-enables the pull-to-refresh that onLoadMore turned off, on every reply.
                    mRecyclerView.setPullRefreshEnabled(true);
                }
                         @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else {
                        // During load-more pageNum is at least 2, so this undoes the advance and
                        // lets the failed page be asked for again.
                        if (pageNum != 1) {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(DoctorGoodListActivity.this, "网络故障,请稍后再试");
                            pageNum--;
                        }

                    }


                }

         });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    //刷新数据
    public void doRefresh() {
        // The null check covers calls made before the views are bound.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

 @Override
 protected int getContentView() {
  return R.layout.activity_doctor_good_list;
 }

}
