/*
 * Walks the category tab of the launched main activity. It reads the first-level list and the
 * sub-category list from the fragment tagged "2", switches the first-level category, and taps the
 * first cell of a sub-category grid. The goods-list activity is then started from the Intent that
 * tap recorded. In that list it checks that a goods row requests the detail page for product 102.
 * Finally it taps the sales sort twice and waits until the lower-selling set is listed before the
 * mask.
 */
package com.quaratra.kcube.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.GoodsDetailActivity;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The category tab: first-level categories, their sub-categories, and a sub-category's goods list. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest {

    @Before
    public void setUp() {
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    @Test
    public void browseCategoriesAndOpenASubCategorysGoods() throws Exception {
        Activity main = AppRunner.launch();
        main.findViewById(R.id.main_tab_classify).performClick();
        AppRunner.idle();
        // The fragment is looked up by tag only after the idle, when its view exists.
        View tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView left = tab.findViewById(R.id.left_recycler);
        RecyclerView right = tab.findViewById(R.id.contentRecyclerview);
        AppRunner.idle(() -> AppRunner.texts(right).contains("精华护理"));
        assertEquals("[美白/抗衰, 面部整形]", AppRunner.texts(left).toString());
        assertEquals("[精华护理, 补水精华]", AppRunner.texts(right).toString());

        // Taps the second first-level category. The right list is replaced, so the wait is for its
        // new first heading.
        left.getChildAt(1).performClick();
        AppRunner.idle(() -> AppRunner.texts(right).contains("面膜护理"));
        assertEquals("[面膜护理, 补水面膜]", AppRunner.texts(right).toString());

        // The grid inside the item at adapter position 1. Its first cell leads to classifyId
        // 114401.
        GridView grid = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.classify_content_gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Robolectric records the started Intent instead of opening the activity, so the test
        // starts it itself with AppRunner.start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("114401", intent.getStringExtra("classifyId"));
        Activity list = AppRunner.start(intent);
        assertTrue(list instanceof HomeGoodListActivity);
        // Lets delayed main-looper tasks of the first 500 ms run before the list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView goods = list.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.texts(goods).contains("玻尿酸补水面膜"));
        assertTrue(AppRunner.texts(goods).toString(), AppRunner.texts(goods).contains("永久VIP尊享套装"));

        // Adapter position 1 is the first goods row; tapping it asks for GoodsDetailActivity with
        // productId 102.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("productId"));

        // sales from high to low, then from low to high: the VIP set (3 sold) before the mask (120 sold)
        for (int tap = 0; tap < 2; tap++) {
            // Each tap is followed by a 1 s idle and a network wait, so each sort's reply has
            // arrived before the next tap.
            list.findViewById(R.id.goods_list_ll_count).performClick();
            AppRunner.idleFor(1000);
            AppRunner.idleNetwork();
        }
        java.util.function.BooleanSupplier fewerSoldFirst = () -> {
            // If the mask is missing, indexOf gives -1 and the check is false, so the check holds
            // only when both are shown in this order.
            int set = AppRunner.texts(goods).indexOf("永久VIP尊享套装");
            return set >= 0 && set < AppRunner.texts(goods).indexOf("玻尿酸补水面膜");
        };
        AppRunner.idle(fewerSoldFirst);
        assertTrue(AppRunner.texts(goods).toString(), fewerSoldFirst.getAsBoolean());
    }
}
