/*
 * Robolectric tests that reach the order screen from the detail page's buy button and from the
 * cart's settle button, submit it with WeChat and check the orders the server recorded.
 * serverOrders reads the order list back over HTTP and flattens each order to name, sku, quantity
 * and state, so a test compares a single string. submitAndPay expects the order screen to finish,
 * show the unpaid toast and start MineOrderActivity. Helpers from GoodsDetailTest and CartTest
 * open the detail page, the spec selector and the cart.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.GoodsAddrsActivity;
import com.quaratra.kcube.ui.activity.GoodsOrderActivity;
import com.quaratra.kcube.ui.activity.MineOrderActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Placing a goods order (GoodsOrderActivity) from the detail page and from the cart; the payment stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsOrderTest {

    @Before
    public void setUp() throws Exception {
        // newUser runs before every test; serverOrders queries the uid held by UserUtils.
        AppRunner.newUser();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user's orders as the order list reads them (all states): "productName xNum state" each. */
    private static String serverOrders() throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        // Index 2 of the call result is parsed as the JSON body, whose data array holds the
        // orders.
        String json = AppRunner.call(cb -> HttpUtils.commonPost("/app/home/orderList", map, cb))[2];
        JsonArray list = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            com.google.gson.JsonObject o = list.get(i).getAsJsonObject();
            // Each order becomes, for example, "水光焕颜精华 大瓶 50ml x2 0;". An empty sku leaves two
            // spaces before x, as in "玻尿酸补水面膜  x2 0;".
            out.append(o.get("productName").getAsString()).append(' ').append(o.get("sku").getAsString()).append(" x")
                    .append(o.get("productNum").getAsString()).append(' ').append(o.get("orderState").getAsString()).append(';');
        }
        // Empty when the server lists no orders, which the no-address test asserts.
        return out.toString();
    }

    /** Submits the order page with WeChat: the stand-in records the order and answers it unpaid. */
    private static void submitAndPay(Activity order) throws InterruptedException {
        order.findViewById(R.id.goods_order_tv_submit).performClick();
        // The payment choice follows the submit click, and the order screen finishing marks the
        // flow done.
        AppRunner.payByWeChat();
        AppRunner.idle(order::isFinishing);
        assertEquals("支付通道未开通(测试服务器)，订单保持待付款", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the intent off the shadow's queue, so each order screen can
        // be checked this way once.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(MineOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyASkuFromTheDetailPageWithTheDefaultAddress() throws Exception {
        // The address is added before the detail opens, and the order screen then shows it as
        // receiver and address.
        AppRunner.addAddress("李四", "天府大道 88 号");
        Activity detail = GoodsDetailTest.openDetail("101");
        detail.findViewById(R.id.goods_detial_buy).performClick();
        DialogFragment selector = GoodsDetailTest.specSelector(detail);
        GoodsDetailTest.find(selector.requireView(), "大瓶 50ml").performClick();
        // " + " raises the quantity from 1 to 2 before confirming.
        GoodsDetailTest.find(selector.requireView(), " + ").performClick();
        GoodsDetailTest.find(selector.requireView(), "确定").performClick();

        Activity order = AppRunner.next(detail);
        assertTrue(order instanceof GoodsOrderActivity);
        AppRunner.idle(() -> ((LinearLayout) order.findViewById(R.id.goods_order_ll_goods)).getChildCount() == 1);
        List<String> goods = AppRunner.texts(order.findViewById(R.id.goods_order_ll_goods));
        assertEquals("[X2, ¥149.00, 大瓶 50ml, 水光焕颜精华]", goods.toString());
        assertEquals("李四  13700000000", text(order, R.id.goods_order_tv_receiver));
        assertEquals("收货地址：四川省 成都市 锦江区天府大道 88 号", text(order, R.id.goods_order_tv_address));
        // 2 × ¥149.00 gives ¥298.00.
        assertEquals("实付款：¥298.00", text(order, R.id.goods_order_tv_total));

        submitAndPay(order);
        assertEquals("水光焕颜精华 大瓶 50ml x2 0;", serverOrders());
    }

    @Test
    public void settleTheChosenCartLines() throws Exception {
        AppRunner.addAddress("王五", "人民南路 2 号");
        // Product 102 is added twice with no sku, and product 101 once with sku 1001.
        CartTest.putInCart("102", null, 2);
        CartTest.putInCart("101", "1001", 1);
        Activity main = CartTest.cartTab();
        RecyclerView cart = main.findViewById(R.id.recyclerView);
        // Clicking the checkbox of the line at position 2 leaves it out of the settlement; only
        // the 102 line reaches the order, and the 101 line is still in the cart afterwards.
        cart.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_cart_cbs).performClick();
        AppRunner.idle();
        main.findViewById(R.id.frag_cart_tv_solve).performClick();

        Activity order = AppRunner.next(main);
        AppRunner.idle(() -> ((LinearLayout) order.findViewById(R.id.goods_order_ll_goods)).getChildCount() == 1);
        assertEquals("[X2, ¥59.00, 玻尿酸补水面膜]", AppRunner.texts(order.findViewById(R.id.goods_order_ll_goods)).toString());
        // 2 × ¥59.00 gives ¥118.00.
        assertEquals("实付款：¥118.00", text(order, R.id.goods_order_tv_total));

        submitAndPay(order);
        assertEquals("玻尿酸补水面膜  x2 0;", serverOrders());
        // The settled line leaves the cart and the unchosen one stays with quantity 1.
        assertEquals("{101=1}", CartTest.serverCart().toString());
    }

    @Test
    public void withoutAnAddressTheOrderAsksForOneThenTakesThePickedOne() throws Exception {
        Activity detail = GoodsDetailTest.openDetail("102");
        detail.findViewById(R.id.goods_detial_buy).performClick();
        // For product 102 the buy click starts the order screen with no spec step, so the test
        // waits for a started activity instead.
        AppRunner.idle(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity order = AppRunner.next(detail);
        AppRunner.idle(() -> ((LinearLayout) order.findViewById(R.id.goods_order_ll_goods)).getChildCount() == 1);
        assertEquals(View.VISIBLE, order.findViewById(R.id.goods_order_tv_no_address).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.goods_order_tv_receiver).getVisibility());

        order.findViewById(R.id.goods_order_tv_submit).performClick();
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
        // The receiver stays hidden, and the empty order list shows that nothing was submitted.
        assertEquals(View.GONE, order.findViewById(R.id.goods_order_tv_receiver).getVisibility());
        assertEquals("", serverOrders());

        // the address list opened for a result: the person adds an address there and picks it
        Intent pick = shadowOf(order).peekNextStartedActivityForResult().intent;
        assertEquals(GoodsAddrsActivity.class.getName(), pick.getComponent().getClassName());
        // The address is added on the server before the list screen starts, so that screen loads
        // it.
        AppRunner.addAddress("孙八", "红星路 3 号");
        Activity addrs = AppRunner.start(pick);
        // Tells the address screen it was started for a result by the order screen.
        shadowOf(addrs).setCallingActivity(order.getComponentName());
        RecyclerView list = addrs.findViewById(R.id.xrecyclerView);
        // Position 1 is the first address row.
        AppRunner.idle(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(addrs.isFinishing());
        // Robolectric hands no result back by itself, so the address screen's result code and
        // intent are passed to the order screen by hand.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(addrs).getResultCode(), shadowOf(addrs).getResultIntent());
        // The order screen now shows the picked address's name and the phone number addAddress
        // gives.
        assertEquals("孙八  13700000000", text(order, R.id.goods_order_tv_receiver));

        submitAndPay(order);
        assertEquals("玻尿酸补水面膜  x1 0;", serverOrders());
    }
}
