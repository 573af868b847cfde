/*
 * Lists the user's collected goods page by page and lets the user remove one. Each server record
 * is kept in mRecords and turned into a display item in mList at the same index. Both lists always
 * change together, so a position from the adapter finds the record's goods id or collection id.
 * onResume reloads the first page and scrolling to the end requests the next one, while loading
 * and noMore prevent overlapping or pointless requests. The progress layout switches between the
 * list, an empty state that leads to the main screen, and a network error with retry.
 */
package com.quaratra.kcube.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineCollectData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.myBrowseRecordEntity;
import com.quaratra.kcube.ui.adapter.MineCollectionAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收藏 (MineCollectionActivity) 的一个标签：收藏的商品，可取消收藏
 * MineCollectionAdapter 用 holder 的位置直接取数据，所以这里用普通 RecyclerView (没有刷新头)
 */
public class MineCollectFrag extends BaseFragment {

    private RecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private MineCollectionAdapter mAdapter;
    /** 给适配器显示的数据 */
    private List<MineCollectData.DataInfoBean> mList = new ArrayList<>();
    /** 与 mList 一一对应的收藏记录 (collectionId、goodsId) */
    private List<myBrowseRecordEntity.RecordsBean> mRecords = new ArrayList<>();
    /** HttpUtils 每页条数 */
    private static final int PAGE_SIZE = 10;
    /**
     * Passed on to the adapter; it is set only by instant and lives only in this field.
     */
    private int flag;
    /**
     * 1-based number of the page last requested. It goes up before a load-more and back down when
     * that page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * True from the start of loadData until its reply or error arrives; while true, scrolling
     * requests no further page.
     */
    private boolean loading = false;
    /**
     * Set when a page holds fewer than PAGE_SIZE records; every successful reply sets it again.
     */
    private boolean noMore = false;

    public static MineCollectFrag instant(int flag) {
        MineCollectFrag fragment = new MineCollectFrag();
        fragment.flag = flag;
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_collect;
    }

    @Override
    public void initView() {
        mRecyclerView = getmView().findViewById(R.id.recyclerView);
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MineCollectionAdapter(getContext(), mList, mUtils, flag);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only while scrolling down with the last item in view. For example,
                // with 10 items shown, last visible position 9 >= 9 starts a request for page 2.
                if (dy > 0 && !loading && !noMore && manager.findLastVisibleItemPosition() >= mList.size() - 1) {
                    pageNum++;
                    loadData(false);
                }
            }
        });
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new MineCollectionAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position, int flag) {
                // The range check ignores a position that no longer matches a record, for example
                // after a removal.
                if (position >= 0 && position < mRecords.size()) {
                    IntentUtils.IntentToGoodsDetial(getContext(), mRecords.get(position).getGoodsId(), view);
                }
            }
        });
        mAdapter.setOnItemDelClickListener(new MineCollectionAdapter.ItemDelClickListener() {
            @Override
            public void onItemDelClick(int position, int flag) {
                if (position >= 0 && position < mRecords.size()) {
                    // Removal works by collection id, so the reply can find the row again even if
                    // the list has changed in the meantime.
                    doAsyncDelCollection(mRecords.get(position).getCollectionId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen starts again from page 1 and replaces the list.
        pageNum = 1;
        loadData(true);
    }

    /**
     * 收藏列表：refresh 为 true 时重新加载第一页，否则追加下一页
     */
    private void loadData(final boolean refresh) {
        loading = true;
        HttpUtils.getMyUserCollection(pageNum, new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
            @Override
            public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("userCollection json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<myBrowseRecordEntity> response) {
                loading = false;
                // The fragment's view may be gone by the time the reply arrives; in that case
                // nothing is touched.
                if (getView() == null) {
                    return;
                }
                if (response != null && "200".equals(response.getCode()) && response.getData() != null
                        && response.getData().getRecords() != null) {
                    List<myBrowseRecordEntity.RecordsBean> records = response.getData().getRecords();
                    // A refresh clears both lists only after a good reply, so a refresh that fails
                    // keeps the old rows.
                    if (refresh) {
                        mRecords.clear();
                        mList.clear();
                    } else if (records.isEmpty()) {
                        // An empty next page undoes the increment, so pageNum stays at the last
                        // page that had data.
                        pageNum--;
                    }
                    // For example, 7 records with PAGE_SIZE 10 set noMore and stop further scroll
                    // loads. Exactly 10 records leave it false, so one more request follows.
                    noMore = records.size() < PAGE_SIZE;
                    for (myBrowseRecordEntity.RecordsBean record : records) {
                        // Both lists are filled in step, so index i in mRecords matches index i in
                        // mList.
                        mRecords.add(record);
                        mList.add(toItem(record));
                    }
                    mAdapter.notifyDataSetChanged();
                    showContentOrEmpty();
                } else {
                    if (response != null) {
                        ToastUtils.showToast(getContext(), response.getMsg());
                    }
                    if (refresh) {
                        // A failed first page shows the error view; its retry starts again from
                        // page 1.
                        mProgressLayout.showNetError(retry());
                    } else {
                        pageNum--;
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loading = false;
                if (getView() == null) {
                    return;
                }
                if (refresh) {
                    mProgressLayout.showNetError(retry());
                } else {
                    pageNum--;
                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void doAsyncDelCollection(final String collectionId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // The id is sent as a comma-terminated list that holds one entry.
        map.put("collectionIds", collectionId + ",");
        HttpUtils.commonPost("/app/user/userCollection", map, new Utils.MyResultCallback<NormalEntity>() {
            @Override
            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("取消收藏 json的值" + json);
                return new Gson().fromJson(json, NormalEntity.class);
            }

            @Override
            public void onResponse(NormalEntity response) {
                if (getView() == null || response == null) {
                    return;
                }
                if ("200".equals(response.getCode())) {
                    for (int i = 0; i < mRecords.size(); i++) {
                        // Removes the same index from both lists so they stay aligned.
                        if (collectionId.equals(mRecords.get(i).getCollectionId())) {
                            mRecords.remove(i);
                            mList.remove(i);
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    showContentOrEmpty();
                }
                // The server's message is shown whether or not the removal succeeded.
                ToastUtils.showToast(getContext(), response.getMsg());
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (getView() != null) {
                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * Copies only the image, name and price; the ids stay in the matching entry of mRecords.
     */
    private static MineCollectData.DataInfoBean toItem(myBrowseRecordEntity.RecordsBean record) {
        MineCollectData.DataInfoBean item = new MineCollectData.DataInfoBean();
        item.productImg = record.productImg;
        item.productName = record.productName;
        item.productPrice = record.productPrice;
        return item;
    }

    private void showContentOrEmpty() {
        if (mList.isEmpty()) {
            // The empty state's button opens MainActivity with the extra page set to "0".
            mProgressLayout.showNoCollection(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.putExtra("page", "0");
                    startActivity(intent);
                }
            });
        } else {
            mProgressLayout.showContent();
        }
    }

    private View.OnClickListener retry() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the list again and reloads from page 1.
                mProgressLayout.showContent();
                pageNum = 1;
                loadData(true);
            }
        };
    }
}
