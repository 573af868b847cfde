/*
 * Reuses ExtendOrderListActivity's list screen to show a salesman's team. It only changes the
 * title, the request path and the row adapter; everything else comes from the parent class.
 */
package com.quaratra.kcube.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.entity.MineOrderData;
import com.quaratra.kcube.ui.adapter.SalesManListAdapter;

import java.util.List;

/**
 * 业务员：我的团队 (业务员邀请的用户和扫他的码入驻的门店)；列表与推广订单相同，只是接口和条目不同
 */
public class SalesmanListActivity extends ExtendOrderListActivity {

    @Override
    protected String listTitle() {
        return "我的团队";
    }

    @Override
    protected String listPath() {
        return "/app/user/getSalesmanTeam";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<MineOrderData> list) {
        return new SalesManListAdapter(this, list);
    }
}
