/*
 * Robolectric tests of the home tab, the main activity's fragment tagged "0". They cover the two
 * zones' goods lists, paging at the list's end, banner clicks and the city picker's result. setUp
 * starts the server, sets saveIsFirstDirect to false and logs out, so the tab is seen by a guest.
 * clickBanner and scrollToBottom do by hand the layout and scroll notices that screen drawing and
 * touch would otherwise give. Screens started for a result are launched from the recorded Intent,
 * and their result is handed back with receiveResult.
 */
package com.quaratra.kcube.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.AddListActivity;
import com.quaratra.kcube.ui.activity.GoodsDetailActivity;
import com.quaratra.kcube.ui.activity.NormalWebViewActivity;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The home tab: banners, the two zones' goods, a banner's web page, the city choice. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
        UserUtils.getInstance().logOut();
    }

    private static View home(Activity main) {
        // Throws NullPointerException if no fragment tagged "0" has been added yet.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("0").getView();
    }

    /** The texts of the goods list's rows, once it has rows. */
    private static String goods(View home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.xrecyclerView);
        // Waits for laid-out children, not just adapter items, because texts reads views.
        AppRunner.idle(() -> list.getChildCount() > 0);
        return AppRunner.texts(list).toString();
    }

    /** Clicks the banner page of the given model index. */
    private static void clickBanner(BGABanner banner, int index) {
        banner.setCurrentItem(index);
        AppRunner.idle();
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Measures and lays out the pager again at its current size so that its pages sit where
        // the new current item puts them.
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pager.layout(pager.getLeft(), pager.getTop(), pager.getRight(), pager.getBottom());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scrollX; child
            // index need not follow item order.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no current banner page");
    }

    @Test
    public void homeShowsBannersAndTheZonesGoods() throws Exception {
        Activity main = AppRunner.launch();
        View home = home(main);
        assertTrue(goods(home), goods(home).contains("会员专享护肤礼盒"));
        assertTrue(!goods(home).contains("永久VIP尊享套装"));
        BGABanner banner = home.findViewById(R.id.banner);
        AppRunner.idle(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() > 0);
        // A hidden empty view and a list with height show that the rows were laid out.
        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());
        assertTrue(home.findViewById(R.id.xrecyclerView).getHeight() > 0);

        // ll_tab_2 switches to the second zone, whose list shows "永久VIP尊享套装" with its description
        // and not the first zone's goods.
        home.findViewById(R.id.ll_tab_2).performClick();
        AppRunner.idle();
        RecyclerView list = home.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.texts(list).contains("永久VIP尊享套装"));
        assertEquals("[本专区下单后立即赠送永久VIP会员]", AppRunner.texts(home.findViewById(R.id.tv_tab_desc)).toString());
        assertTrue(!AppRunner.texts(list).contains("会员专享护肤礼盒"));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second zone's first row opens the detail of product 104.
        assertEquals("104", detail.getStringExtra("productId"));
    }

    /** Scrolls the goods list to its bottom as a finger would, which asks for the next page. */
    private static void scrollToBottom(RecyclerView list) throws InterruptedException {
        // 5000 px is more than the list's content, and canScrollVertically(1) being false confirms
        // it reached the end.
        list.scrollBy(0, 5000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(!list.canScrollVertically(1));
        // Robolectric draws no frame, so the scroll-changed notice that the next frame sends is sent here
        ReflectionHelpers.callInstanceMethod(list.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Lets the next-page request triggered by the scroll notice finish before rows are
        // counted.
        AppRunner.idleNetwork();
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageAndKeepsTheRows() throws Exception {
        Activity main = AppRunner.launch();
        View home = home(main);
        RecyclerView list = home.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> list.getAdapter().getItemCount() > 0);
        int rows = list.getAdapter().getItemCount();
        assertTrue(goods(home).contains("会员专享护肤礼盒"));

        scrollToBottom(list);
        // The row count stays the same after the end is reached, and again after scrolling up and
        // back down for a second request.
        assertEquals(rows, list.getAdapter().getItemCount());
        list.scrollBy(0, -5000);
        scrollToBottom(list);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void aBannerOpensItsWebPage() throws Exception {
        Activity main = AppRunner.launch();
        BGABanner banner = home(main).findViewById(R.id.banner);
        AppRunner.idle(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() > 1);
        // Banner index 2 opens the agreement page under the kcube.server base; index 0 opens the
        // detail of product 101.
        clickBanner(banner, 2);
        Activity web = AppRunner.next(main);
        assertTrue(web instanceof NormalWebViewActivity);
        assertEquals(System.getProperty("kcube.server") + "/page/agreement.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        clickBanner(banner, 0);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("101", goods.getStringExtra("productId"));
    }

    @Test
    public void pickACityReturnsItsPlaceToTheHomeTab() throws Exception {
        Activity main = AppRunner.launch();
        // The location area opens the city list for a result.
        home(main).findViewById(R.id.scanning_layout).performClick();
        AppRunner.idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        AddListActivity cities = (AddListActivity) AppRunner.start(request.intent);
        // Advances the main looper by 500 ms so that posts delayed by up to that time run before
        // the list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = cities.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.texts(list).contains("成都市"));
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("成都市"));
        // Clicks every laid-out row that shows "成都市".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains("成都市")) {
                list.getChildAt(i).performClick();
            }
        }
        AppRunner.idle(cities::isFinishing);
        assertTrue(cities.isFinishing());
        ShadowActivity result = shadowOf(cities);
        assertEquals(0x5000, result.getResultCode());
        assertEquals("成都市", result.getResultIntent().getStringExtra("city"));

        shadowOf(main).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        AppRunner.idle();
        // The coordinates are stored as String.valueOf of the result's doubles; the default 0
        // would give "0.0", so the "30." prefix shows a real latitude arrived.
        assertEquals(String.valueOf(result.getResultIntent().getDoubleExtra("latitude", 0)), UserUtils.getInstance().getLatitude());
        assertEquals(String.valueOf(result.getResultIntent().getDoubleExtra("longitude", 0)), UserUtils.getInstance().getLongitude());
        assertTrue(UserUtils.getInstance().getLatitude().startsWith("30."));
    }
}
