/*
 * Sets up a horizontally scrolling product row. The constructor gives the bound RecyclerView a
 * horizontal layout manager. When a goods list is given, it attaches HotRecommAdapters, opens
 * goods details on item click and opens HomeVideoListActivity from the more link.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.MainHomeTopDataBean;
import com.quaratra.kcube.ui.activity.HomeVideoListActivity;
import com.quaratra.kcube.ui.adapter.HotRecommAdapters;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrags;
import com.quaratra.kcube.utils.IntentUtils;

import java.util.List;

public class KillViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recommRecyclerView;

    @BindView(R.id.home_seckill_rl_more)
    TextView rlMore;
    public KillViewHolder(@NonNull View itemView, MainHomeFrags mContext,List<MainHomeTopDataBean.DataBean.GoodsBean> goodsBeanList) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Set before the null check, so the layout manager is in place whether or not an adapter
        // is attached.
        recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), RecyclerView.HORIZONTAL, false));
        if (goodsBeanList!=null) {
            HotRecommAdapters hotRecommAdapters = new HotRecommAdapters(mContext, goodsBeanList);
            recommRecyclerView.setAdapter(hotRecommAdapters);

            hotRecommAdapters.setOnItemClickListener(new HotRecommAdapters.ProfitDetialClickListener() {
                @Override
                public void onItemClick(View v, int i) {
                    // i is the clicked position in goodsBeanList, so that entry's goods_id is
                    // passed along with the clicked view v.
                    IntentUtils.IntentToGoodsDetial(mContext.getContext(),goodsBeanList.get(i).goods_id,v);
                }
            });
            rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext.getContext(),HomeVideoListActivity.class);
                    // The activity is started through the fragment mContext rather than through
                    // its Context.
                    mContext.startActivity(intent);
                }
            });
            recommRecyclerView.setFocusable(false);
        }

    }
}
