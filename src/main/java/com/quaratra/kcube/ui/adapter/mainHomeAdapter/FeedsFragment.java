/*
 * Creates a two-column staggered product list as its whole view, fills it from a
 * recommended-products request, and opens a product's detail page on tap. The goods list is shared
 * by the adapter and the click handler, and each successful response replaces its contents.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.widget.GridItemDecoration;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.widget.PersistentStaggeredGridLayoutManager;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.view.ChildRecyclerView;
import com.quaratra.praise.common_util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * MainHomeFrags 底部 feeds 的一页：推荐商品的两列瀑布流 (嵌套滑动的内层列表)，点商品进详情
 */
public class FeedsFragment extends Fragment {
    /**
     * Owned by the fragment and handed to the adapter, so clearing and refilling it here changes
     * what the adapter shows.
     */
    private final List<GoodBean> goods = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChildRecyclerView recyclerView = new ChildRecyclerView(getContext(), null, 0);
        recyclerView.setLayoutManager(new PersistentStaggeredGridLayoutManager(2));
        // Puts 8dp of spacing between grid items.
        recyclerView.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(getContext(), 8)));
        HomeGoodListAdapter adapter = new HomeGoodListAdapter(getContext(), goods);
        adapter.setOnItemClickListener((view, position) ->
                IntentUtils.IntentToGoodsDetial(getContext(), goods.get(position).productId, view));
        recyclerView.setAdapter(adapter);
        // A new request is sent each time the view is created, and each answer replaces the list
        // again.
        HttpUtils.getRecommendProductList("1", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<GoodBean> response = new Gson().fromJson(data, new TypeToken<BaseListEntity<GoodBean>>() {
                }.getType());
                // Only code 200 with non-null data replaces the list; otherwise the current items
                // stay.
                if (code == 200 && response.getData() != null) {
                    goods.clear();
                    goods.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return recyclerView;
    }
}
