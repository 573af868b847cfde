/*
 * Holds a list of goods classifications and builds a Doctorlabel1Adapter for any list of that type
 * it is given.
 */
package com.quaratra.kcube.ui.adapter.labelAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.adapter.homeListAdapter.Doctorlabel1Adapter;

import java.util.List;

public class ShortChipsFactory implements IItemsFactory<HomeListBean.GoodsclassifyBean> {

    private final List<HomeListBean.GoodsclassifyBean> datas;

    public ShortChipsFactory(List<HomeListBean.GoodsclassifyBean> datas) {
        this.datas = datas;
    }

    @Override
    public List<HomeListBean.GoodsclassifyBean> getItems() {
        // Returns the same list reference passed to the constructor, so later changes made by the
        // caller show through here.
        return datas;
    }

    @Override
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<HomeListBean.GoodsclassifyBean> items) {
        // Wraps the items argument rather than datas, so a caller may pass a filtered or different
        // list.
        return new Doctorlabel1Adapter(items);
    }
}
