/*
 * Robolectric tests for asking a refund on a paid order and for how the refund shows up
 * afterwards. Each test gets a fresh user with one saved address. Orders are placed through
 * AppRunner and marked paid directly on the server, and the order state code read back through
 * AppRunner shows the server side of each step. The first test walks from the order list through
 * the refund page to the refund list. The second checks the two refusals: a missing reason and an
 * unpaid order.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.MineOrderDetailActivity;
import com.quaratra.kcube.ui.activity.MineRefundDetailActivity;
import com.quaratra.kcube.ui.activity.MineRefundListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Asking for a refund (MineRefundDetailActivity) and the refund list (MineRefundListActivity, MineOrderFrag state 5). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RefundTest {

    /**
     * Kept from setUp so a test can mark its order paid on the server without going through a
     * payment screen.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.server();
        AppRunner.newUser();
        AppRunner.addAddress("吴十", "西大街 7 号");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The refund page of an order, opened with the Intent MineOrderDetailActivity's refund button builds. */
    private static Activity refundPage(String orderId) throws InterruptedException {
        Activity page = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineRefundDetailActivity.class)
                .putExtra("orderId", orderId));
        // The status line is filled once the order's answer arrives; waiting on it means the page
        // has settled as open or closed to refunds before the caller asserts.
        AppRunner.idle(() -> text(page, R.id.refund_tv_good_status_title3).length() > 0);
        return page;
    }

    @Test
    public void askForARefundThenSeeItInTheRefundList() throws Exception {
        // Product 101, one piece; once marked paid it sits in tab 1 of the order list as that
        // tab's only row.
        String id = AppRunner.placeOrder("101", "1002", 1);
        server.markOrderPaid(id);
        Activity orders = MineOrderTest.orders(1);
        RecyclerView toShip = MineOrderTest.tab(orders, 1);
        AppRunner.idle(() -> MineOrderTest.shown(toShip) == 1);
        MineOrderTest.row(toShip, 0).findViewById(R.id.rl_order_item).performClick();
        Activity detail = AppRunner.next(orders);
        AppRunner.idle(() -> text(detail, R.id.order_detial_tv_state).equals("待发货"));
        // the detail page hides its refund button in every order state; its handler is the one way to the refund page
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());
        detail.findViewById(R.id.tv_refund).performClick();

        Activity refund = AppRunner.next(detail);
        assertTrue(refund instanceof MineRefundDetailActivity);
        AppRunner.idle(() -> text(refund, R.id.refund_tv_good_status_title3).length() > 0);
        assertEquals("请填写退款原因，提交后等待商家审核", text(refund, R.id.refund_tv_good_status_title3));
        assertEquals("水光焕颜精华", text(refund, R.id.item_order_goods_tv_title));
        assertEquals("¥149.00", text(refund, R.id.pay_bottom_drawback));
        ((EditText) refund.findViewById(R.id.et_remarks)).setText("买错规格了");
        // Submitting with a reason changes the same page in place: a toast, the status text, the
        // hidden submit button, the disabled reason field and a new progress entry are all checked
        // after one wait.
        refund.findViewById(R.id.tv_buttom).performClick();
        AppRunner.idle(() -> text(refund, R.id.refund_tv_good_status_title3).startsWith("退款中"));
        assertEquals("退款申请已提交，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("退款中，等待商家审核", text(refund, R.id.refund_tv_good_status_title3));
        assertEquals(View.GONE, refund.findViewById(R.id.tv_buttom).getVisibility());
        assertFalse(refund.findViewById(R.id.et_remarks).isEnabled());
        assertTrue(AppRunner.texts(refund.findViewById(R.id.refund_list_recyclerview)).contains("已提交退款申请，等待商家审核"));
        // State "5" is the refund state named in the class comment for MineOrderFrag; the paid
        // order before the request reads "1", as the second test shows.
        assertEquals("5", AppRunner.orderState(id));

        Activity refunds = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineRefundListActivity.class));
        // MineOrderTest's tab, row and text helpers work on this screen too; tab 0 holds the one
        // refund.
        RecyclerView list = MineOrderTest.tab(refunds, 0);
        AppRunner.idle(() -> MineOrderTest.shown(list) == 1);
        View row = MineOrderTest.row(list, 0);
        assertEquals("退款中", MineOrderTest.text(row, R.id.pay_header_state));
        assertEquals("水光焕颜精华", MineOrderTest.text(row, R.id.item_settle_title));
        assertEquals("查看详情", MineOrderTest.text(row, R.id.pay_bottom_pay));
        // Its details button leads to the ordinary order detail screen, which shows the refund
        // state and the review message.
        row.findViewById(R.id.pay_bottom_pay).performClick();
        Activity refundDetail = AppRunner.next(refunds);
        assertTrue(refundDetail instanceof MineOrderDetailActivity);
        AppRunner.idle(() -> text(refundDetail, R.id.order_detial_tv_state).length() > 0);
        assertEquals("退款中", text(refundDetail, R.id.order_detial_tv_state));
        assertEquals("该订单退款正在审核中", text(refundDetail, R.id.order_detial_tv_state_detial));
    }

    @Test
    public void aRefundNeedsAReasonAndAPaidOrder() throws Exception {
        String paid = AppRunner.placeOrder("102", null, 1);
        server.markOrderPaid(paid);
        Activity page = refundPage(paid);
        // No reason typed: the submit is refused with a toast, and the order state read from the
        // server stays "1".
        page.findViewById(R.id.tv_buttom).performClick();
        AppRunner.idle();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals("1", AppRunner.orderState(paid));

        // The same product placed but never paid: the page opens closed, with the submit button
        // gone and the reason field disabled.
        String unpaid = AppRunner.placeOrder("102", null, 1);
        Activity closed = refundPage(unpaid);
        assertEquals("该订单当前不能申请退款", text(closed, R.id.refund_tv_good_status_title3));
        assertEquals(View.GONE, closed.findViewById(R.id.tv_buttom).getVisibility());
        assertFalse(closed.findViewById(R.id.et_remarks).isEnabled());
    }
}
