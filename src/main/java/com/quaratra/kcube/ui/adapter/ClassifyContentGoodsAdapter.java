/*
 * Binds category entries into a single-layout list: the base adapter asks for the layout and view
 * type per position, then calls handleItem with the entry, whose name and image go into the row's
 * text and image views.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.baseAdapter.BaseAdapter;
import com.quaratra.kcube.entity.ClassifyContentBean.ClassifiesBeanX.ClassifiesBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassifyContentGoodsAdapter extends BaseAdapter {
    public ClassifyContentGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void handleItem(int i, int i1, Object o, ViewHolder viewHolder, boolean b) {
        TextView tv_title = viewHolder.get(R.id.classify_content_goods_tv, TextView.class);
        SimpleDraweeView iv_image = viewHolder.get(R.id.classify_content_goods_iv, SimpleDraweeView.class);
        // The entry must be a ClassifiesBean; any other object type fails this cast.
        ClassifiesBean beanM = (ClassifiesBean) o;
        tv_title.setText(beanM.classifyName);
        iv_image.setImageURI(beanM.classifyImg);
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_classify_content_goods;
    }
}
