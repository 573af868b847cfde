/*
 * Robolectric tests that drive the favourites and browsing-history screens against AppRunner's
 * server with a fresh user per test. Favourites are added and history is built through HttpUtils
 * calls before any screen opens, so the lists load what those calls produced. The first test opens
 * favourites from the Mine tab, deletes one row and then clears all after confirming. The second
 * opens the history screen directly and deletes one entry. The third goes from history to its
 * favourites page and checks the cancel toast. Each screen loads asynchronously, so every
 * assertion about list contents follows an AppRunner.idle wait.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.MineBrowseActivity;
import com.quaratra.kcube.ui.activity.MineCollectionActivity;
import com.quaratra.kcube.ui.activity.MyHistoryListActivity;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Favourites (Mine tab 收藏) and the browsing history (足迹) with its favourites page, each deleting one;
 * the favourites' clear-all empties them.
 * MyHistoryListActivity is started by nothing in the app; it is opened with the Intent its code reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FavouritesTest {

    /**
     * Runs before every test: starts the server through AppRunner and then creates a new user, so
     * the favourites and history each test sees are built within that test.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        AppRunner.newUser(null);
    }

    private static void favourite(String productId) throws InterruptedException {
        // Asserts the reply code is "200", so a favourite the server rejects fails the test right
        // here.
        assertEquals("200", AppRunner.callJson(cb -> HttpUtils.getProductCollet(productId, cb)).get("code").getAsString());
    }

    private static void look(String productId) throws InterruptedException {
        // The reply is not checked; the call is made only so the product shows up in the user's
        // history.
        AppRunner.callJson(cb -> HttpUtils.getProductDetails(productId, null, cb));
    }

    /** Clicks the view deleteId in the list's row that shows name. */
    private static void deleteRow(ViewGroup list, String name, int deleteId) {
        // Scans only the rows currently attached to the list; the first row whose texts contain
        // the name is used, and an AssertionError is raised if none does.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRunner.texts(row).contains(name)) {
                row.findViewById(deleteId).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesAndDeletingOne() throws Exception {
        favourite("101");
        favourite("102");
        Activity main = AppRunner.mineTab();
        AppRunner.clickMine(main, R.id.rl_my_collet);
        Activity favourites = AppRunner.next(main);
        assertTrue(favourites instanceof MineBrowseActivity);
        ViewGroup list = favourites.findViewById(R.id.xrecyclerView);
        // Waits until the asynchronous load shows one product, then checks that the other has also
        // arrived.
        AppRunner.idle(() -> AppRunner.texts(list).contains("玻尿酸补水面膜"));
        assertTrue(AppRunner.texts(list).contains("水光焕颜精华"));
        // The count header must equal the two products favourited above.
        assertEquals("2", text(favourites, R.id.tv_collet_goods_num));

        deleteRow(list, "玻尿酸补水面膜", R.id.iv_conver_good_del);
        // The deletion is asynchronous, so the check waits until the row disappears before
        // asserting the count dropped to 1.
        AppRunner.idle(() -> !AppRunner.texts(list).contains("玻尿酸补水面膜"));
        assertFalse(AppRunner.texts(list).contains("玻尿酸补水面膜"));
        assertTrue(AppRunner.texts(list).contains("水光焕颜精华"));
        assertEquals("1", text(favourites, R.id.tv_collet_goods_num));

        favourites.findViewById(R.id.tv_all_clear).performClick();
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        AppRunner.idle(() -> "0".equals(text(favourites, R.id.tv_collet_goods_num)));
        assertEquals("0", text(favourites, R.id.tv_collet_goods_num));
    }

    @Test
    public void theHistoryAndDeletingOne() throws Exception {
        look("101");
        look("201");
        // Started with an explicit Intent that carries no extras.
        Activity history = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MyHistoryListActivity.class));
        ViewGroup list = history.findViewById(R.id.xrecyclerView);
        // Products 101 and 201 appear under these names, so both history entries must load.
        AppRunner.idle(() -> AppRunner.texts(list).contains("不锈钢保温杯"));
        assertTrue(AppRunner.texts(list).contains("水光焕颜精华"));
        assertEquals("2", text(history, R.id.tv_collet_goods_num));

        deleteRow(list, "水光焕颜精华", R.id.iv_good_del);
        AppRunner.idle(() -> !AppRunner.texts(list).contains("水光焕颜精华"));
        assertFalse(AppRunner.texts(list).contains("水光焕颜精华"));
        assertTrue(AppRunner.texts(list).contains("不锈钢保温杯"));
    }

    @Test
    public void theFavouritesPageOfTheHistory() throws Exception {
        favourite("103");
        favourite("104");
        Activity history = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MyHistoryListActivity.class));
        // Waits with no condition so the page settles before its favourites header is clicked.
        AppRunner.idle();
        history.findViewById(R.id.rl_collet_good_num).performClick();
        Activity collection = AppRunner.next(history);
        assertTrue(collection instanceof MineCollectionActivity);
        ViewGroup pager = collection.findViewById(R.id.viewpager);
        AppRunner.idle(() -> AppRunner.texts(pager).contains("永久VIP尊享套装"));
        assertTrue(AppRunner.texts(pager).contains("会员专享护肤礼盒"));

        // The row is looked up in the page's recyclerView, while the waits and assertions read the
        // texts of the whole pager.
        deleteRow(collection.findViewById(R.id.recyclerView), "永久VIP尊享套装", R.id.item_mine_collection_del);
        AppRunner.idle(() -> !AppRunner.texts(pager).contains("永久VIP尊享套装"));
        // A confirmed cancel shows this toast.
        assertEquals("已取消收藏", AppRunner.toast());
        assertTrue(AppRunner.texts(pager).contains("会员专享护肤礼盒"));
    }
}
