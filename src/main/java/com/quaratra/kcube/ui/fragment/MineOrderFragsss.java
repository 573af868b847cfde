/*
 * Shows a paged, two-column staggered grid of products fetched from a server, filtered by category
 * ids, price sort and price range. initData builds the grid, requests the first page and attaches
 * scroll-driven paging; setparameter and setPicParam change a filter and reload page one. Each
 * request sends the filters as an AES-encrypted form field together with the RSA-encrypted key
 * string, and the JSON reply is parsed with Gson. The first-page callback replaces datas, while
 * the load-more callback appends to it. pageNum and isLoading are shared by the scroll listener
 * and the load-more callbacks, so scrolling starts at most one load-more request at a time.
 */
package com.quaratra.kcube.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.MineOrderData;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.ui.adapter.ConverGoodListAdapter;
import com.quaratra.kcube.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.kcube.ui.adapter.MineOrderListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ConverChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineOrderFragsss extends BaseFragment {


  private static final String TAG = "GoodListCategoryView";
  private String classify_id; //分类id
  private String classifyParentid;//分类父 id
  private ConverGoodListAdapter itemAdapter;
  /**
   * 1-based page last requested by scrolling; it is raised before each load-more request and
   * lowered again when that page comes back empty or fails.
   */
  private int pageNum = 1;
  private int pageSize = 10;
  /**
   * True while a load-more request is pending; it is cleared in loadMoreData's response, error and
   * exception paths.
   */
  private boolean isLoading = false;
  /**
   * List handed to the adapter: first-page loads replace its contents and later pages are appended
   * to it.
   */
  private List<ProductsBean> datas = new ArrayList<>();
  private String orderby = "";
  private String composite = "";
  private String startPrice = "";
  private String endPrice = "";
  private int flag;
  @BindView(R.id.xrecyclerView)
  ConverGoodListCategoryView mRecyclerView;
  MineOrderListAdapter mAdapter;
  List<MineOrderData> mList;
  @BindView(R.id.progress_layout)
  ProgressLayout mProgressLayout;


  /**
   * Stores the two category ids straight into the new instance; either may be null, and then its
   * request parameter is left out.
   */
  public static MineOrderFragsss instant(String classifyParentid, String classify_id) {
    MineOrderFragsss instant = new MineOrderFragsss();
    instant.classifyParentid = classifyParentid;
    instant.classify_id = classify_id;
    return instant;
  }


  @Override
  public void init() {
    super.init();
  }

  @Override
  public void initData() {
    super.initData();

    // The adapter is set before the first request so its reply can refresh the grid, and before
    // the scroll listener, which reads the adapter's item count.
    initRecyclerView();
    initDatas();
    initLoadMore();
  }


  private void initRecyclerView() {
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    //布局管理器
    mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
    mRecyclerView.setLayoutManager(layoutManager);
    //adapter
    itemAdapter = new ConverGoodListAdapter(getContext(), datas);

    mRecyclerView.setAdapter(itemAdapter);
    //创建和设置OnItemClickListener
    itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The clicked position indexes datas directly, so datas must stay in step with what the
        // adapter shows.
        IntentUtils.IntentToConvertGoodsDetial(getContext(), datas.get(position).productId);
      }
    });

  }

  public ConverChildRecyclerView getCurrentChildRecyclerView() {
    return mRecyclerView;
  }

  private void initLoadMore() {
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Loads more once the last visible position is within four of the end: with 10 items, a
        // last visible position of 6 triggers because 6 >= 10 - 4. This runs on every scroll-state
        // change, not only when scrolling stops.
        boolean isBottom = getLastVisibleItem(mRecyclerView) >= getTotalItemCount(mRecyclerView) - 4;
        if (isBottom && !isLoading) {
          isLoading = true;
          // pageNum is advanced before the request so loadMoreData sends the next page; its
          // callbacks undo this on failure.
          pageNum++;
          onLoadMore();
        }
      }
    });

  }

  /**
   * Returns the higher of the two columns' last visible positions, or -1 when the layout manager
   * is missing or not staggered. The array needs one slot per span, which matches the two spans
   * set in initRecyclerView.
   */
  public final int getLastVisibleItem(RecyclerView mRecyclerView) {
    int lastVisibleItem = -1;
    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
    if (layoutManager != null) {
      if (layoutManager instanceof StaggeredGridLayoutManager) {//瀑布流布局
        int[] lastVisiblePositions = new int[2];
        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisiblePositions);
        lastVisibleItem = lastVisiblePositions[0] > lastVisiblePositions[1] ? lastVisiblePositions[0] : lastVisiblePositions[1];
      }
    }

    return lastVisibleItem;
  }

  public final int getTotalItemCount(RecyclerView mRecyclerView) {
    int allItemCount = -1;
    RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
    if (adapter != null) {
      allItemCount = adapter.getItemCount();
    }
    return allItemCount;
  }

  /**
   * Changes the price sort and reloads from page one, replacing the current list.
   */
  public void setparameter(String orderby) {
    this.orderby = orderby;
    pageNum = 1;
    initDatas();
  }

  /**
   * Changes the price range and reloads from page one, replacing the current list.
   */
  public void setPicParam(String startPrice, String endPrice) {
    this.startPrice = startPrice;
    this.endPrice = endPrice;
    pageNum = 1;
    initDatas();
  }


  public void initDatas() {
    doAsyncGetData();

  }

  private void doAsyncGetData() {
    Map map = new HashMap();
    // The first-page request always asks for page 1, whatever pageNum holds; callers reset pageNum
    // themselves.
    map.put("pageNum", "1");
    map.put("pageSize", String.valueOf(pageSize));
    //二级判断数据
    if (classify_id != null) {
      map.put("classifyId", classify_id);
    }
    //一级判断数据
    if (classifyParentid != null) {
      map.put("classifyParentid", classifyParentid);
    }
    //价格排序
    map.put("sortPrice", orderby);
    //最大价格
    map.put("endPrice", endPrice);
    //最小价格
    map.put("startPrice", startPrice);
    //综合排序
    map.put("sortSalesVolume", composite);

    LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
    try {
      // Posts the filters as form field data, AES-encrypted with a fixed key string; the same
      // string is also sent RSA-encrypted as field key, and the request is tagged with this
      // fragment.
      OkHttpUtils.post()
              .url("https://www.shop.example/app/product/getExGoods")
              .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(map)))
              .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
              .tag(this)
              .build()
              .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                @Override
                public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                  // The body is read once and trimmed, then Gson maps it onto BaseListEntity of
                  // ProductsBean; the TypeToken keeps the generic element type that a plain class
                  // literal would lose.
                  String json = response.body().string().trim();
                  Log.i(TAG, "doAsyncGetData -- json的值" + json);
                  Gson gson = new Gson();
                  BaseListEntity<ProductsBean> entityList = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                  }.getType());
                  return entityList;
                }

                @Override
                public void onResponse(BaseListEntity<ProductsBean> response) {
                  // Only a reply whose code equals "200" updates the list; any other code, or a
                  // null reply, is just logged.
                  if (response != null && response.getCode().equals("200")) {
                    if (response.getData() != null) {

                      // Replacing rather than appending keeps the results of an old filter out of
                      // the new list.
                      datas.clear();
                      datas.addAll(response.getData());
                      Log.i(TAG, "+++++size+++: " + datas.size());
                      if (datas != null) {

                        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                        if (adapter != null) {
                          adapter.notifyDataSetChanged();
                        }
                      }
                    }

                  } else {
                    Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                  }
                }

                @Override
                public void onError(Call call, Exception e) {
                  super.onError(call, e);
                  Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                }
              });
    } catch (Exception e) {
      // Failures while encrypting or building the request are printed, and the list stays as it
      // was.
      e.printStackTrace();
    }
  }


  /**
   * 处理业务逻辑 —— 请求网络数据
   */
  private void loadMoreData() {
    Map map = new HashMap();
    // Unlike the first-page request, this one sends the current pageNum as advanced by the scroll
    // listener.
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    if (classify_id != null) {
      map.put("classifyId", classify_id);
    }
    if (classifyParentid != null) {
      map.put("classifyParentid", classifyParentid);
    }
    map.put("sortPrice", orderby);
    //最大价格
    map.put("endPrice", endPrice);
    //最小价格
    map.put("startPrice", startPrice);
    //综合排序
    map.put("sortSalesVolume", composite);
    LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(map));
    try {
      OkHttpUtils.post()
              .url("https://www.shop.example/app/product/getExGoods")
              .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(map)))
              .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
              .tag(this)
              .build()
              .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                @Override
                public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                  String json = response.body().string().trim();
                  Log.i(TAG, "doAsyncGetData -- json的值" + json);
                  Gson gson = new Gson();
                  BaseListEntity<ProductsBean> entityList = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                  }.getType());
                  return entityList;
                }

                @Override
                public void onResponse(BaseListEntity<ProductsBean> response) {
                  // This is cleared before any checks, so any reply, even one with an error code,
                  // lets the next scroll start another load.
                  isLoading = false;
                  if (response != null && response.getCode().equals("200")) {
                    if (response.getData() != null) {


                      if (response == null || response.getData().size() == 0) {
                        // An empty page rolls pageNum back so the next trigger asks for the same
                        // page again: pageNum 3 coming back empty drops to 2, and the next scroll
                        // requests 3 again.
                        pageNum--;
                        return;
                      }

                      datas.addAll(response.getData());
                      if (datas != null && datas.size() != 0) {
                        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                        if (adapter != null) {
                          adapter.notifyDataSetChanged();
                        }
                      }
                    }

                  } else {
                    Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                  }
                }

                @Override
                public void onError(Call call, Exception e) {
                  super.onError(call, e);
                  Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                  isLoading = false;
                  // A failed page is rolled back the same way as an empty one, so it is requested
                  // again on the next trigger.
                  pageNum--;
                  if (call.isCanceled()) {
                    call.cancel();
                  }
                }
              });
    } catch (Exception e) {
      // Resetting isLoading here keeps paging possible after a request that could not be built,
      // but pageNum is not rolled back on this path.
      isLoading = false;
      e.printStackTrace();
    }
  }

  /**
   * 加载更多
   */
  private void onLoadMore() {
    loadMoreData();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public int initLayoutId() {
    // The inflated layout must contain the xrecyclerView and progress_layout ids that the binding
    // looks up.
    return R.layout.fragment_mine_ordersssss;
  }
}
