/*
 * Shows the points-shop catalogue as top-level tabs, second-level labels and a goods list held by
 * one adapter. initData starts doAsyncGetClassify, which fills classifyList, gives the adapter the
 * tab names and the start index, then calls selectClassify for that tab. The adapter's tab clicks
 * call selectClassify too, so the position it reports must index classifyList in the order the
 * names were given. selectClassify fetches the tab's sub-classifications and hands them to the
 * adapter behind a leading "全部" ("all") entry. The index request is tagged with the activity so
 * onDestroy can cancel it, and callbacks return early once the activity is finishing.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.ClassifyContentBean;
import com.quaratra.kcube.entity.GoodsclassifyBean;
import com.quaratra.kcube.entity.mConvertListEntity;
import com.quaratra.kcube.ui.adapter.ConverGoodsListAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分商品分类列表：一级分类页签、二级分类标签、可排序筛选的商品列表
 */
public class ConverGoodListActivity extends BaseActivity {

    private static final String TAG = "ConverGoodListActivity";
    /**
     * Serves as the label text, as the name of the synthetic entry with an empty id, and as the
     * label the adapter is told to select first.
     */
    private static final String ALL = "全部";

    private ParentRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private ConverGoodsListAdapter mAdapter;
    //一级分类
    private final List<mConvertListEntity.ProductClassifyListBean> classifyList = new ArrayList<>();
    //进入时选中的一级分类 id（可为空）
    private String classifyId;

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_good_list;
    }

    @Override
    protected void initView() {
        classifyId = getIntent().getStringExtra("classifyId");
        setTitleText("积分商品");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.conver_good_list_recycler);
        mProgressLayout = findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConverGoodsListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter reports a tab index; selectClassify checks its range, so a click before the
        // tabs load does nothing.
        mAdapter.setOnItemClickListener(new ConverGoodsListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(int pos) {
                selectClassify(pos);
            }
        });
    }

    @Override
    protected void initData() {
        doAsyncGetClassify();
    }

    /**
     * 积分商城的一级分类（页签）
     */
    private void doAsyncGetClassify() {
        // The tag is what cancelTag(this) in onDestroy matches, so this call is dropped when the
        // screen is destroyed.
        OkHttpUtils.post()
                .url("https://www.shop.example/app/home/shoppingIndex")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<mConvertListEntity>>() {
                    @Override
                    public BaseEntity<mConvertListEntity> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i(TAG + " shoppingIndex json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<mConvertListEntity>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<mConvertListEntity> response) {
                        // The reply can arrive after the user has left; touching views then is
                        // skipped.
                        if (isFinishing()) {
                            return;
                        }
                        // Success needs the string code "200", non-null data and a non-empty list;
                        // an empty list is handled like a failure and shows the error screen.
                        if (response != null && "200".equals(response.getCode()) && response.getData() != null
                                && response.getData().productClassifyList != null
                                && !response.getData().productClassifyList.isEmpty()) {
                            mProgressLayout.showContent();
                            // Clearing first keeps a retry from appending a second copy of the
                            // tabs.
                            classifyList.clear();
                            classifyList.addAll(response.getData().productClassifyList);
                            ArrayList<String> names = new ArrayList<>();
                            // Stays 0 unless a classifyId matches; with several matches the last
                            // wins. Example: classifyId "7" matching the item at index 2 gives
                            // current 2, so tab 2 is selected and its labels are loaded.
                            int current = 0;
                            for (int i = 0; i < classifyList.size(); i++) {
                                names.add(classifyList.get(i).classifyName);
                                if (classifyId != null && classifyId.equals(classifyList.get(i).classifyId)) {
                                    current = i;
                                }
                            }
                            mAdapter.setData(names, current);
                            // Setting the adapter's data does not go through the click listener,
                            // so the starting tab's labels are requested here.
                            selectClassify(current);
                        } else {
                            // A null response carries no message, so only the error screen is
                            // shown.
                            if (response != null) {
                                ToastUtils.showToast(ConverGoodListActivity.this, response.getMsg());
                            }
                            showNetError();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Calls cancelled by onDestroy end here as well and are ignored rather
                        // than shown as a network error.
                        if (!isFinishing() && !call.isCanceled()) {
                            showNetError();
                        }
                    }
                });
    }

    /**
     * 选中一级分类：取其二级分类作为标签，默认"全部"
     */
    private void selectClassify(int position) {
        // Also covers an empty classifyList, where any position is out of range.
        if (position < 0 || position >= classifyList.size()) {
            return;
        }
        // Captured as final for the callback and written as the parent id of every label entry,
        // including "all".
        final String parentId = classifyList.get(position).classifyId;
        HttpUtils.getClassTwoList(parentId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (isFinishing()) {
                    return;
                }
                // The "all" entry with an empty classify id is always first, even when the request
                // fails. Example: two sub-classes A and B give labels ["全部", A, B].
                List<GoodsclassifyBean> goodsBean = new ArrayList<>();
                List<String> labels = new ArrayList<>();
                GoodsclassifyBean all = new GoodsclassifyBean();
                all.setClassify_id("");
                all.setClassify_name(ALL);
                all.setClassify_parentid(parentId);
                goodsBean.add(all);
                labels.add(ALL);
                // Here the code is an int, unlike the string "200" checked for the index response.
                if (code == 200) {
                    BaseEntity<ClassifyContentBean> entity = new Gson().fromJson(json,
                            new TypeToken<BaseEntity<ClassifyContentBean>>() {
                            }.getType());
                    // Missing data or a null list leaves only the "all" label.
                    if (entity.getData() != null && entity.getData().classifies != null) {
                        for (ClassifyContentBean.ClassifiesBeanX classify : entity.getData().classifies) {
                            GoodsclassifyBean bean = new GoodsclassifyBean();
                            bean.setClassify_id(classify.classifyId);
                            bean.setClassify_name(classify.classifyName);
                            bean.setClassify_parentid(parentId);
                            goodsBean.add(bean);
                            labels.add(classify.classifyName);
                        }
                    }
                } else {
                    // A failure code still reaches setLabelData below, so the tab shows just
                    // "all".
                    ToastUtils.showToast(ConverGoodListActivity.this, msg);
                }
                // The last argument selects "all" as the current label.
                mAdapter.setLabelData(parentId, goodsBean, labels, ALL);
            }

            @Override
            public void onError() {
                // On a network failure the adapter is not updated, so labels from the previous tab
                // stay on screen.
                super.onError();
                if (!isFinishing()) {
                    ToastUtils.showToast(ConverGoodListActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * The retry button reloads the whole tab list, not only the current tab's labels.
     */
    private void showNetError() {
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows content before the request; if it fails again, the callback brings the
                // error screen back.
                mProgressLayout.showContent();
                doAsyncGetClassify();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity so no reply reaches the destroyed
        // screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
