/*
 * Builds the last item of an outer list as a full-height page of tabs over a ViewPager, with one
 * two-column staggered product list per label. bindData creates those lists and wires up the pager
 * and tabs. Each list fetches its own pages over HTTP and asks for the next page when it is
 * scrolled to the bottom. Outer code calls getCurrentChildRecyclerView to find the inner list that
 * is showing. isTop compares the tab strip's screen position with the status bar plus the height
 * of the layout passed to bindData, which is measured once after layout.
 */
package com.quaratra.kcube.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.entity.mConvertListEntity;
import com.quaratra.kcube.ui.adapter.CategoryPagerAdapter;
import com.quaratra.kcube.ui.adapter.ConverGoodListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ChildRecyclerView;
import com.quaratra.kcube.view.ConvertListHomeChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分商城首页底部：按标签分页的积分商品列表（吸顶的页签 + ViewPager）
 */
public class ConverHomeListViewPageTitleViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ConverHomeListTitle";

    private final Context mContext;
    private final XTabLayout tabLayout;
    private final ViewPager mViewPager;
    /**
     * Height of the top layout passed to bindData, set after that layout's first pass. Until then
     * it is 0, so isTop counts only the status bar.
     */
    private int measuredHeight;

    /**
     * One inner list per label, in tab order; it is rebuilt by each bindData call and shared with
     * the pager adapter.
     */
    private final ArrayList<ChildRecyclerView> viewList = new ArrayList<>();
    /**
     * The list on the selected page, or null when there are no labels.
     */
    private ConvertListHomeChildRecyclerView mCurrentRecyclerView;

    public ConverHomeListViewPageTitleViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        //最后一个条目占满外层列表的高度，内层列表在其中滑动
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflates the tab and pager layout into the item view itself, so the item view must be a
        // ViewGroup.
        LayoutInflater.from(context).inflate(R.layout.item_conver_home_list_title, (ViewGroup) itemView, true);
        tabLayout = itemView.findViewById(R.id.conver_home_list_tablayout);
        mViewPager = itemView.findViewById(R.id.conver_home_list_viewpager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Ignores page events for positions that viewList no longer holds.
                if (position < viewList.size()) {
                    mCurrentRecyclerView = (ConvertListHomeChildRecyclerView) viewList.get(position);
                    // If the tabs are not yet pinned, the newly selected list is reset to its
                    // first item, so it shows from the start while the outer list is still moving.
                    if (!isTop()) {
                        mCurrentRecyclerView.scrollToPosition(0);
                    }
                }
            }
        });
    }

    public void bindData(final RelativeLayout llTop, List<mConvertListEntity.LabelListBean> labelList) {
        // The listener removes itself on the first global layout, so measuredHeight is read once
        // per bindData call.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredHeight = llTop.getMeasuredHeight();
            }
        });

        // Drops the previous lists; each new list starts its own first-page request inside
        // createLabelList.
        viewList.clear();
        List<String> titles = new ArrayList<>();
        if (labelList != null) {
            for (mConvertListEntity.LabelListBean label : labelList) {
                viewList.add(createLabelList(label.labelId));
                titles.add(label.labelTitle);
            }
        }
        // Hides the tab strip when there are no labels.
        tabLayout.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);

        // Keeps the previously selected page if it still exists; for example, current item 3 with
        // only 2 labels falls back to 0.
        int index = mViewPager.getCurrentItem();
        if (index >= viewList.size()) {
            index = 0;
        }
        // Picks the list for the chosen index, or null with no labels; onPageSelected keeps this
        // field current after that.
        mCurrentRecyclerView = viewList.isEmpty() ? null : (ConvertListHomeChildRecyclerView) viewList.get(index);
        mViewPager.setAdapter(new CategoryPagerAdapter(viewList, titles));
        mViewPager.setCurrentItem(index);
        // Linked after the adapter is set, so the tabs are built from its pages and titles.
        tabLayout.setupWithViewPager(mViewPager);
    }

    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    /**
     * 页签是否已吸顶
     */
    private boolean isTop() {
        int[] location = new int[2];
        tabLayout.getLocationOnScreen(location);
        // The status bar height is read from the platform dimen resource, and is 0 if that
        // resource is not found.
        int resId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? mContext.getResources().getDimensionPixelSize(resId) : 0;
        // Pinned means the tab strip's top on screen is at or above the status bar plus the top
        // layout. For example, a 72px status bar and a 150px top layout count any top at or below
        // 222px as pinned.
        return location[1] <= statusBarHeight + measuredHeight;
    }

    /**
     * 一个标签下的积分商品列表，滑到底部时加载下一页
     */
    private ConvertListHomeChildRecyclerView createLabelList(final String labelId) {
        // Each label gets its own list, data, adapter and paging state, all captured by the
        // listeners below.
        final ConvertListHomeChildRecyclerView recyclerView = new ConvertListHomeChildRecyclerView(mContext, null, 0);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0));
        final List<ProductsBean> datas = new ArrayList<>();
        final ConverGoodListAdapter adapter = new ConverGoodListAdapter(mContext, datas);
        adapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks read from the same datas list the adapter shows, so positions line up.
                IntentUtils.IntentToConvertGoodsDetial(mContext, datas.get(position).productId);
            }
        });
        recyclerView.setAdapter(adapter);
        // Single-element arrays let the scroll listener and the network callbacks share and change
        // the page number and the loading flag.
        final int[] pageNum = {1};
        // Starts true because page 1 is requested at the end of this method, so bottom scrolls are
        // ignored until that request answers.
        final boolean[] loading = {true};
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // On any scroll state change, if nothing is loading and the list cannot scroll
                // further down, the next page is requested. For example, after page 1 loads,
                // reaching the bottom sets loading and asks for page 2.
                if (!loading[0] && !rv.canScrollVertically(1)) {
                    loading[0] = true;
                    pageNum[0]++;
                    loadGoods(labelId, pageNum, loading, datas, adapter);
                }
            }
        });
        // First request, for page 1.
        loadGoods(labelId, pageNum, loading, datas, adapter);
        return recyclerView;
    }

    /**
     * Posts an encrypted request for one label's page and merges the result into datas. Success
     * and failure both clear loading. An empty or failed page after page 1 steps pageNum back, so
     * the next bottom scroll asks for the same page again.
     */
    private void loadGoods(String labelId, final int[] pageNum, final boolean[] loading,
                           final List<ProductsBean> datas, final ConverGoodListAdapter adapter) {
        Map<String, String> params = new HashMap<>();
        // The parameters are the 1-based page number, a fixed page size of 10, and labelId when it
        // is not null. URLBuilder formats them, AES encrypts them into "data", and the key goes
        // RSA-encrypted into "key".
        params.put("pageNum", String.valueOf(pageNum[0]));
        params.put("pageSize", String.valueOf(10));
        if (labelId != null) {
            params.put("labelId", labelId);
        }
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/product/getExGoods")
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "getExGoods -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            loading[0] = false;
                            // Only code "200" with a non-null data list counts as success.
                            if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                                if (response.getData().isEmpty()) {
                                    //没有更多数据，回退页码
                                    if (pageNum[0] > 1) {
                                        pageNum[0]--;
                                    }
                                    return;
                                }
                                // Page 1 replaces any items already held.
                                if (pageNum[0] == 1) {
                                    datas.clear();
                                }
                                int oldSize = datas.size();
                                datas.addAll(response.getData());
                                // A first fill refreshes the whole list, and later pages notify
                                // only the appended range. For example, 10 existing items plus 10
                                // new ones insert at 10 with a count of 10.
                                if (oldSize == 0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyItemRangeInserted(oldSize, datas.size() - oldSize);
                                }
                            } else {
                                // On failure the items stay and the page steps back, but never
                                // below 1.
                                if (pageNum[0] > 1) {
                                    pageNum[0]--;
                                }
                                Log.i(TAG, "getExGoods: " + (response != null ? response.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            loading[0] = false;
                            if (pageNum[0] > 1) {
                                pageNum[0]--;
                            }
                        }
                    });
        } catch (Exception e) {
            // If building or encrypting the request throws, the stack trace is printed and the
            // loading flag is not reset here.
            e.printStackTrace();
        }
    }
}
