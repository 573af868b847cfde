/*
 * Tests order search by goods name. setUp logs in a user with an address, places three orders,
 * marks one paid on the server, opens MineOrderActivity on page 0 and clicks its search field to
 * reach MineOrderSearchActivity. Two of the orders are product 102, which the word in the first
 * test matches, so that search lists exactly those two, newest first. The second test checks that
 * a blank word is refused before any adapter is set and that an unknown word yields the no-order
 * row.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.MineOrderSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Searching my orders by goods name (MineOrderSearchActivity with MineOrderSearchListAdapter), from my orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MineOrderSearchTest {

    private Activity search;
    private RecyclerView list;
    /**
     * Ids of the two product-102 orders; the product-101 order's id is not kept because no check
     * reads it.
     */
    private String paid;
    private String unpaid;

    @Before
    public void setUp() throws Exception {
        StandInServer server = AppRunner.server();
        AppRunner.newUser();
        AppRunner.addAddress("郑一", "北大街 8 号");
        // Quantity 2 here against 1 for the unpaid order lets the two result rows be told apart by
        // their item counts.
        paid = AppRunner.placeOrder("102", null, 2);
        server.markOrderPaid(paid);
        AppRunner.placeOrder("101", "1001", 1);
        unpaid = AppRunner.placeOrder("102", null, 1);
        Activity orders = MineOrderTest.orders(0);
        orders.findViewById(R.id.search_modify_et).performClick();
        search = AppRunner.next(orders);
        assertTrue(search instanceof MineOrderSearchActivity);
        list = search.findViewById(R.id.order_search_recyclerview);
    }

    private void searchFor(String word) {
        ((EditText) search.findViewById(R.id.order_search_et)).setText(word);
        // Does not idle; each caller waits afterwards, with a condition or a plain idle.
        search.findViewById(R.id.order_search_tv_search).performClick();
    }

    /** The row of result i (a plain RecyclerView: no header row). */
    private View row(int i) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        // Null when the row has not been bound yet; nothing scrolls here, so a row below the
        // screen stays null.
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void searchByGoodsNamePayAgainThenCancelTheUnpaidOne() throws Exception {
        searchFor("面膜");
        // Waits for two results and for row 1 to be bound; the tall screen from @Config leaves
        // room for both rows without scrolling.
        AppRunner.idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && row(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newer unpaid order with quantity 1, row 1 the paid one with quantity 2.
        assertEquals("待付款", MineOrderTest.text(row(0), R.id.pay_header_state));
        assertEquals("共1件商品", MineOrderTest.text(row(0), R.id.pay_bottom_num));
        assertEquals("待发货", MineOrderTest.text(row(1), R.id.pay_header_state));
        assertEquals("共2件商品", MineOrderTest.text(row(1), R.id.pay_bottom_num));

        row(0).findViewById(R.id.pay_bottom_pay).performClick(); // pay again: the stand-in answers unpaid
        AppRunner.payByWeChat();
        AppRunner.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付通道未开通(测试服务器)，订单保持待付款", ShadowToast.getTextOfLatestToast());
        // The pay attempt must leave the unpaid order in server state "0".
        assertEquals("0", AppRunner.orderState(unpaid));

        row(0).findViewById(R.id.pay_bottom_check).performClick();
        MineOrderTest.confirmDialog("确认取消该订单吗?");
        AppRunner.idle(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling moves only the unpaid order to "7"; the paid order stays at "1".
        assertEquals("7", AppRunner.orderState(unpaid));
        assertEquals("1", AppRunner.orderState(paid));
    }

    @Test
    public void anEmptyWordIsRefusedAndAnUnknownOneFindsNothing() throws Exception {
        // A whitespace-only word counts as empty: the toast appears and no adapter is attached to
        // the list.
        searchFor("  ");
        AppRunner.idle();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(null, list.getAdapter());

        searchFor("保温杯");
        // An unmatched word still sets an adapter of three items; row 0 must show the no-order
        // layout with the order layout hidden.
        AppRunner.idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && row(0) != null);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.rl_no_order_).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_order_item).getVisibility());
    }
}
