/*
 * Drives the cart tab under Robolectric. setUp gives each test a new user with two cart lines
 * posted through saveCart: product 102 with quantity 2, then product 101 with sku 1002 and
 * quantity 1. It then opens the main activity on page "3" and waits until the rows are bound and
 * the network is quiet. Tests reach rows through row(i), which skips the refresh header at adapter
 * position 0. Each test checks both the screen and the server's cart, which serverCart reads back
 * through getCart. putInCart, cartTab and serverCart are static and not private; each reads the
 * current uid, so it needs a user to exist first.
 */
package com.quaratra.kcube.ui;

import com.quaratra.kcube.utils.IntentUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The cart tab (MainActivity page "3", CartFrag with CartListAdapter). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CartTest {

    /**
     * The main activity on the cart tab. theWholeStockCanBeBought opens a new one, and must then
     * look list up again because list is found from this activity.
     */
    private Activity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The new user must exist before putInCart, because putInCart reads its uid.
        AppRunner.newUser();
        // the goods detail page has no add-to-cart button (its doAddCart is empty): the cart is filled
        // through the stand-in's saveCart path, the one the older GoodsDetailsActivity posted to
        putInCart("102", null, 2);
        // Posted after 102, so this becomes the newer line, and the first test expects it as
        // row(0).
        putInCart("101", "1002", 1);
        UserUtils.getInstance().saveIsFirstDirect(false);
        main = cartTab();
        list = main.findViewById(R.id.recyclerView);
    }

    /** The app started on its cart tab, once the first cart line is shown and the tab's loads are all back. */
    static Activity cartTab() throws InterruptedException {
        // Copies the Intent of the activity AppRunner.launch() returns and adds page "3", so the
        // same entry activity opens with the cart tab selected.
        Activity main = AppRunner.start(new Intent(AppRunner.launch().getIntent()).putExtra("page", "3"));
        RecyclerView cart = main.findViewById(R.id.recyclerView);
        // Adapter position 2 is data index 1. Waiting for it to be bound, with its title view
        // present, means at least two cart rows are on screen.
        AppRunner.idle(() -> cart.findViewHolderForAdapterPosition(2) != null
                && cart.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_cart_title) != null);
        AppRunner.idleNetwork(); // the cart frag asks twice (lazyLoad, onResume): the later answer replaces the lines and a choice made before it
        return main;
    }

    static void putInCart(String productId, String skuId, int num) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("productId", productId);
        if (skuId != null) {
            map.put("skuId", skuId);
        }
        map.put("productNum", String.valueOf(num));
        // Index 0 of the callback values is compared with "200", so a failed post stops the test
        // here. serverCart instead parses index 2 as the JSON body.
        assertEquals("200", AppRunner.call(cb -> HttpUtils.commonPost("/app/product/saveCart", map, cb))[0]);
    }

    /** The stand-in's cart lines of the user: productId -> productNum. */
    static Map<String, String> serverCart() throws InterruptedException {
        return serverCart("productNum");
    }

    /** The stand-in's cart lines of the user: productId -> the line's field. */
    private static Map<String, String> serverCart(String field) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        String json = AppRunner.call(cb -> HttpUtils.commonPost("/app/product/getCart", map, cb))[2];
        // Expects the body as data.userCarts. If either key is missing, the call chain fails with
        // an exception instead of returning an empty map.
        JsonArray lines = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("userCarts");
        Map<String, String> out = new HashMap<>();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            // Keys by productId, so two lines of one product keep only the later one. With field
            // "productNum", the map right after setUp is {102=2, 101=1}.
            out.put(line.get("productId").getAsString(), line.get(field).getAsString());
        }
        return out;
    }

    /** The cart row of data index i (the refresh header is adapter position 0). */
    private View row(int i) {
        // Gives null for a row that is not laid out, so chaining findViewById on row(i) throws a
        // NullPointerException if the list has not reached that row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
        return holder == null ? null : holder.itemView;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Idles through AppRunner after the click, so the next assertion sees what the click did;
     * changes that wait on a server reply still need an idle with a condition.
     */
    private void click(View view) {
        view.performClick();
        AppRunner.idle();
    }

    @Test
    public void changeQuantitySelectSeeTheTotalAndDelete() throws Exception {
        // newest line first, each row showing its own line
        assertEquals("水光焕颜精华", text(row(0), R.id.item_cart_title));
        assertEquals("大瓶 50ml", text(row(0), R.id.item_cart_style));
        assertEquals("玻尿酸补水面膜", text(row(1), R.id.item_cart_title));
        assertEquals("2", text(row(1), R.id.item_cart_changeNum));
        // 3 pieces: 2 of product 102 plus 1 of product 101.
        assertEquals("（共3件）", text(R.id.tv_good_num));

        // A raw click followed by a wait on the count, because the new quantity arrives only after
        // the request. Row 1 is product 102.
        row(1).findViewById(R.id.item_cart_add).performClick();
        AppRunner.idle(() -> text(row(1), R.id.item_cart_changeNum).equals("3"));
        assertEquals("3", text(row(1), R.id.item_cart_changeNum));
        // 4 = 3 + 1 after the increase, and the server line for 102 now holds 3 as well.
        assertEquals("（共4件）", text(R.id.tv_good_num));
        assertEquals("3", serverCart().get("102"));

        click(row(0).findViewById(R.id.item_cart_cbs));
        // Choosing only row 0 (product 101, quantity 1) makes the checkout count 1. Adding row 1
        // raises it to 1 + 3 = 4.
        assertEquals("结算(1)", text(R.id.frag_cart_tv_solve));
        click(row(1).findViewById(R.id.item_cart_cbs));
        assertEquals("结算(4)", text(R.id.frag_cart_tv_solve));
        assertEquals(" ¥ 326.00", text(R.id.shopping_cat_total));

        // Edit mode shows the delete button and keeps both choices made above.
        click(main.findViewById(R.id.frag_cart_rl_edit));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_cart_tv_delete).getVisibility());
        click(row(0).findViewById(R.id.item_cart_cbs)); // only the mask stays chosen
        click(main.findViewById(R.id.frag_cart_tv_delete));
        // Deleting first asks in a CustomNormalContentDialog; nothing is removed until its confirm
        // button is pressed.
        CustomNormalContentDialog dialog = (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除商品吗？", dialog.getTvTitle().getText().toString());
        dialog.getTvConfirm().performClick();
        // Waits for the count to drop to 1, then checks that row 0 is now product 101 and the
        // server holds only that line.
        AppRunner.idle(() -> text(R.id.tv_good_num).equals("（共1件）"));
        assertEquals("（共1件）", text(R.id.tv_good_num));
        assertEquals("水光焕颜精华", text(row(0), R.id.item_cart_title));
        assertEquals("{101=1}", serverCart().toString());
    }

    @Test
    public void theCartsOwnChecks() throws Exception {
        // With nothing chosen, checkout and delete each end in a toast instead of acting.
        click(main.findViewById(R.id.frag_cart_tv_solve));
        assertEquals("未选中购买的商品╭(╯^╰)╮", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.frag_cart_rl_edit));
        click(main.findViewById(R.id.frag_cart_tv_delete));
        assertEquals("未选中删除的商品╭(╯^╰)╮", ShadowToast.getTextOfLatestToast());

        // Row 0 is product 101 at quantity 1. Pressing minus at 1 is refused with a toast, and
        // both the row and the server stay at 1.
        click(row(0).findViewById(R.id.item_cart_minus));
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(0), R.id.item_cart_changeNum));
        assertEquals("1", serverCart().get("101"));
        // The refusal opens no dialog: either no dialog was ever shown or the latest one is
        // closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theWholeStockCanBeBought() throws Exception {
        // The stock is read at run time, not fixed, so the arithmetic below holds for whatever
        // value the server has now.
        String stock = serverCart("skuNum").get("102"); // other tests' orders take from it
        // Example with stock 50: 47 is posted, the line goes from 2 to 49, and one tap on add
        // reaches 50.
        putInCart("102", null, Integer.parseInt(stock) - 3); // the line's 2 and these: one short of the stock
        // A new cart tab is opened because the earlier one shows the line as it was before this
        // post.
        main = cartTab();
        list = main.findViewById(R.id.recyclerView);
        row(1).findViewById(R.id.item_cart_add).performClick();
        AppRunner.idle(() -> text(row(1), R.id.item_cart_changeNum).equals(stock));
        assertEquals(stock, serverCart().get("102"));

        // A second tap at full stock is refused with a toast, and the count stays at the stock
        // value.
        click(row(1).findViewById(R.id.item_cart_add));
        assertEquals("超出最大库存", ShadowToast.getTextOfLatestToast());
        assertEquals(stock, text(row(1), R.id.item_cart_changeNum));
    }

    /** A recommended item opens the older detail page (IntentUtils.IntentToOtherGoodsDetial), whose button adds to the cart. */
    @Test
    public void addToCartFromARecommendedItemsDetail() throws Exception {
        // Opens the detail page for product 104 directly, then takes the activity that was started
        // from main.
        IntentUtils.IntentToOtherGoodsDetial(main, "104");
        Activity detail = AppRunner.next(main);
        AppRunner.idle(() -> AppRunner.findText(detail.getWindow().getDecorView(), "永久VIP尊享套装") != null);
        detail.findViewById(R.id.goods_detial_add).performClick();
        // Polls the server cart until product 104's name appears, because the add is asynchronous.
        // An interrupt becomes an AssertionError because the supplier cannot throw checked
        // exceptions.
        AppRunner.idle(() -> {
            try {
                return AppRunner.call(cb -> HttpUtils.commonPost("/app/product/getCart", userMap(), cb))[2].contains("永久VIP尊享套装");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(AppRunner.call(cb -> HttpUtils.commonPost("/app/product/getCart", userMap(), cb))[2].contains("永久VIP尊享套装"));
    }

    /**
     * Carries only userId, as the getCart calls in the test above need.
     */
    private static Map<String, String> userMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        return map;
    }
}
