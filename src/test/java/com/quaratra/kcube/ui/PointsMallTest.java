/*
 * Drives MainActivity on its points mall tab against the server that AppRunner.server() sets up,
 * checking the banners, the category entries, the label-goods pager, the points item screen and
 * the search flow. Each test starts from mallTab, which opens the tab through the "page" extra and
 * returns only once the first label's goods are shown. labelPage then reads whichever RecyclerView
 * the label ViewPager currently shows. A click is checked either by the Intent Robolectric records
 * as next started, or through AppRunner.next when the started screen itself must be inspected.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.ConverSearchListActivity;
import com.quaratra.kcube.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.LoginActivity;
import com.quaratra.kcube.ui.activity.SearchActivity;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The points mall tab: banners, categories, label goods, search and a points item. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Before
    public void setUp() {
        // The server is set up before any activity starts, so every request made in the test goes
        // to it.
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    /** MainActivity on the points mall tab ("page" 1), once its label lists show goods. */
    private static Activity mallTab() throws InterruptedException {
        // The launch activity's intent is copied so its own extras stay, and "page" is added as
        // the string "1", not as an int.
        Activity main = AppRunner.start(new Intent(AppRunner.launch().getIntent()).putExtra("page", "1"));
        // Returning only after "不锈钢保温杯" is found means the first label list has loaded, so callers
        // can read labelPage at once.
        AppRunner.idle(() -> AppRunner.findText(main.getWindow().getDecorView(), "不锈钢保温杯") != null);
        return main;
    }

    /** The page of the label lists that is shown. */
    private static RecyclerView labelPage(Activity main) {
        // The label lists are pages of a ViewPager; the cast fails if the shown page is not a
        // RecyclerView.
        return (RecyclerView) AppRunner.shownPage(main.findViewById(R.id.conver_home_list_viewpager));
    }

    /** The drawable resource the points item's favourite icon shows. */
    private static int likeIcon(Activity detail) {
        // Compares by resource id rather than by Drawable, since Robolectric's shadow records
        // which resource the drawable was created from.
        return shadowOf(((ImageView) detail.findViewById(R.id.goods_detial_like)).getDrawable()).getCreatedFromResId();
    }

    /** How many favourites the logged-in user has at the stand-in. */
    private static String favourites() throws InterruptedException {
        // Asks the collection endpoint directly for the current uid, so the count reflects the
        // server's state rather than the screen's; goodsCount is read as a string, for example "1"
        // after one favourite.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        return AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/getMyUserCollection", map, cb))
                .getAsJsonObject("data").get("goodsCount").getAsString();
    }

    @Test
    public void mallTabShowsBannersCategoriesAndLabelGoods() throws Exception {
        Activity main = mallTab();
        List<String> texts = AppRunner.texts(main.getWindow().getDecorView());
        // containsAll ignores order and extra texts; the list itself is the message, so a failure
        // shows everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("生活家居", "美妆个护", "热销推荐", "新品上市")));
        // Order matters here: each item gives its button, price and name in that order, so two
        // goods give six texts.
        assertEquals(List.of("兑换", "￥50.00", "不锈钢保温杯", "兑换", "￥30.00", "纯棉毛巾两件套"),
                AppRunner.texts(labelPage(main)));

        // the shown banner (toType 4) opens its points item
        BGABanner banner = main.findViewById(R.id.banner);
        // The BGABanner's first child is its ViewPager; clicking the shown page is the tap on the
        // banner.
        AppRunner.shownPage((ViewPager) banner.getChildAt(0)).performClick();
        // getNextStartedActivity consumes the recorded intent, so the next check sees only the
        // category's intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ConvertGoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("goodsId"));

        // a category opens its goods list
        AppRunner.clickText(main.getWindow().getDecorView(), "美妆个护");
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeGoodListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("32", opened.getStringExtra("classifyId"));

        // the second label's goods, and one of them opened
        ((ViewPager) main.findViewById(R.id.conver_home_list_viewpager)).setCurrentItem(1, false);
        AppRunner.idle(() -> AppRunner.texts(labelPage(main)).contains("氨基酸洗面奶"));
        RecyclerView page = labelPage(main);
        assertEquals(List.of("兑换", "￥20.00", "滋润护手霜", "兑换", "￥40.00", "氨基酸洗面奶"), AppRunner.texts(page));
        // Child 1 is the second item, "氨基酸洗面奶", which is why the detail must carry goodsId "204".
        page.getChildAt(1).performClick();
        Activity detail = AppRunner.next(main);
        assertTrue(detail instanceof ConvertGoodsDetailActivity);
        assertEquals("204", detail.getIntent().getStringExtra("goodsId"));
        // the item itself at the top: its pictures, name and points price
        TextView name = detail.findViewById(R.id.goods_banner_tvTitle);
        // The title is filled only when the detail response arrives, so it stays empty until then.
        AppRunner.idle(() -> name.getText().length() > 0);
        assertEquals("氨基酸洗面奶", name.getText().toString());
        assertEquals("40.00", ((TextView) detail.findViewById(R.id.goods_detial_banner_tv_price1_normal)).getText().toString());
        CustomRollPagerView pictures = detail.findViewById(R.id.goods_detial_banner);
        // getRealCount counts the pictures themselves, not the looping adapter's repeated pages;
        // one picture is expected.
        assertEquals(1, ((LoopPagerAdapter) pictures.getViewPager().getAdapter()).getRealCount());
        // its favourite: a guest is sent to log in; once logged in it is set and unset at the stand-in
        detail.findViewById(R.id.goods_detial_like).performClick();
        // With no one logged in, the like tap starts LoginActivity instead of changing the
        // favourite.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // A fresh user is logged in while the same detail screen stays open, so the next tap
        // reaches the server.
        AppRunner.newUser();
        detail.findViewById(R.id.goods_detial_like).performClick();
        // Each tap toggles: the icon resource and the server's goodsCount move together, to 1 and
        // then back to 0, since a fresh user starts with none.
        AppRunner.idle(() -> likeIcon(detail) == R.drawable.ic_heart_collet);
        assertEquals("1", favourites());
        detail.findViewById(R.id.goods_detial_like).performClick();
        AppRunner.idle(() -> likeIcon(detail) == R.drawable.ic_heart_collet_no);
        assertEquals("0", favourites());
        // the item's screen: its recommended points goods below, and the exchange button
        RecyclerView content = detail.findViewById(R.id.recyclerView_content);
        // More than six items must exist before scrolling; scrolling to the last position binds
        // the rows at the end, which are read after one more idle.
        AppRunner.idle(() -> content.getAdapter().getItemCount() > 6);
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        AppRunner.idle();
        List<String> shown = AppRunner.texts(content);
        assertTrue(shown.toString(), shown.contains("滋润护手霜") && shown.contains("氨基酸洗面奶"));
        assertEquals("立即兑换", ((TextView) detail.findViewById(R.id.btn_go_convert)).getText().toString());
    }

    @Test
    public void searchFindsPointsGoodsAndOpensOne() throws Exception {
        Activity main = mallTab();
        // The search screen is opened from the tab's search bar, and the query is submitted by the
        // view with id search_modify_cancel.
        main.findViewById(R.id.ll_home_search).performClick();
        Activity search = AppRunner.next(main);
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.search_modify_et)).setText("毛巾");
        search.findViewById(R.id.search_modify_cancel).performClick();
        Activity list = AppRunner.next(search);
        assertTrue(list instanceof ConverSearchListActivity);
        RecyclerView rv = list.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.findText(rv, "纯棉毛巾两件套") != null);
        // Only the last three texts are compared, so any rows or headers above the match don't
        // affect the result.
        assertEquals(List.of("兑换", "￥30.00", "纯棉毛巾两件套"), AppRunner.texts(rv).subList(AppRunner.texts(rv).size() - 3, AppRunner.texts(rv).size()));

        AppRunner.clickText(rv, "纯棉毛巾两件套");
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ConvertGoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The search result opens the same detail screen as the mall list, with the towel's
        // goodsId "202".
        assertEquals("202", opened.getStringExtra("goodsId"));
    }

    @Test
    public void emptySearchIsRefusedAndNoMatchShowsNothing() throws Exception {
        Activity main = mallTab();
        main.findViewById(R.id.ll_home_search).performClick();
        Activity search = AppRunner.next(main);
        // Submitting with an empty field is refused: a toast and no started activity.
        search.findViewById(R.id.search_modify_cancel).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // Pending tasks are run before typing the second query.
        AppRunner.idle();
        ((EditText) search.findViewById(R.id.search_modify_et)).setText("没有这种商品");
        search.findViewById(R.id.search_modify_cancel).performClick();
        Activity list = AppRunner.next(search);
        AppRunner.idle(() -> AppRunner.findText(list.getWindow().getDecorView(), "暂无数据") != null);
        // The whole screen holds only the title bar texts and the empty message, so no result rows
        // were added.
        assertEquals(List.of("返回", "搜索列表", "暂无数据"), AppRunner.texts(list.getWindow().getDecorView()));
    }
}
