/*
 * Robolectric tests for the search screen opened from the home tab. A search types the keyword,
 * presses the submit view and waits until OkHttp has been idle for a while, because one search
 * feeds three result fragments (goods, doctors and hospitals), each making its own requests. The
 * results and openFirst helpers find a result fragment by class among the activity's fragments,
 * read or click its rows, and report the started Intent through Robolectric's shadow. The tests
 * check filtering by keyword, the extras of a picked row, the selected tab across searches and the
 * refusal of a blank keyword.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.DoctorDetailActivity;
import com.quaratra.kcube.ui.activity.GoodsDetailActivity;
import com.quaratra.kcube.ui.activity.HospDeatilsActivity;
import com.quaratra.kcube.ui.activity.SearchActivity;
import com.quaratra.kcube.ui.fragment.searchFrag.SearchDoctorListFrag;
import com.quaratra.kcube.ui.fragment.searchFrag.SearchGoodListFrag;
import com.quaratra.kcube.ui.fragment.searchFrag.SearchHospListFrag;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The home tab's search: goods, doctors and hospitals for a keyword; an empty and a fruitless search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    private static SearchActivity openSearch() {
        Activity main = AppRunner.launch();
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("0").getView()
                .findViewById(R.id.ll_home_search).performClick();
        return (SearchActivity) AppRunner.next(main);
    }

    /** Searches the keyword and waits, as a person would, until all three result pages have their answers. */
    private static void search(SearchActivity search, String keyword) throws InterruptedException {
        ((TextView) search.findViewById(R.id.search_modify_et)).setText(keyword);
        // search_modify_cancel is the view that submits the search on this screen.
        search.findViewById(R.id.search_modify_cancel).performClick();
        okhttp3.Dispatcher http = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Holds the last moment a call was running or queued; any such call resets it, so the
        // condition only turns true after 700 ms in a row with no HTTP work. Example: a call still
        // running at 300 ms moves the earliest end to about 1000 ms.
        long[] quietSince = {System.nanoTime()};
        AppRunner.idleTimed(() -> {
            if (http.runningCallsCount() + http.queuedCallsCount() > 0) {
                quietSince[0] = System.nanoTime();
            }
            return System.nanoTime() - quietSince[0] > 700_000_000L;
        });
    }

    /** The texts of a result page once it shows {@code expected}. */
    private static String results(SearchActivity search, Class<? extends Fragment> page, String expected) throws InterruptedException {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // Waits with idleTimed for the expected text, then returns all of the page's texts
                // joined, so a failed assertion message shows the whole page.
                AppRunner.idleTimed(() -> AppRunner.texts(f.getView()).contains(expected));
                return AppRunner.texts(f.getView()).toString();
            }
        }
        // Reached only when no fragment of that class is attached to the activity.
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** Clicks the first result row of a page and returns the screen it starts. */
    private static Intent openFirst(SearchActivity search, Class<? extends Fragment> page) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Clicks adapter position 1 in every attached fragment of the class, the row the tests
            // treat as the first result. The Intent comes from the shadow's record of started
            // activities and is null if no click started one.
            if (page.isInstance(f)) {
                ((RecyclerView) f.getView().findViewById(R.id.xrecyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
            }
        }
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void searchGoodsDoctorsAndHospitals() throws Exception {
        SearchActivity search = openSearch();
        TabLayout tabs = search.findViewById(R.id.search_tab_result);
        search(search, "水光");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_ll_result).getVisibility());
        // A fresh search shows the results area on tab 0, the goods page.
        assertEquals(0, tabs.getSelectedTabPosition());
        String goods = results(search, SearchGoodListFrag.class, "水光焕颜精华");
        assertTrue(goods, goods.contains("水光焕颜精华"));
        assertTrue(goods, !goods.contains("玻尿酸补水面膜"));
        Intent detail = openFirst(search, SearchGoodListFrag.class);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("productId"));

        search(search, "李");
        // The doctors tab is chosen by hand after the search.
        tabs.selectTab(tabs.getTabAt(1));
        AppRunner.idle();
        String doctors = results(search, SearchDoctorListFrag.class, "李医生");
        assertTrue(doctors, doctors.contains("李医生"));
        assertTrue(doctors, !doctors.contains("王医生"));
        assertEquals(DoctorDetailActivity.class.getName(), openFirst(search, SearchDoctorListFrag.class).getComponent().getClassName());

        search(search, "诊所");
        // A new search keeps the tab chosen earlier: still 1 after the third search, before the
        // hospitals tab (2) is chosen.
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.selectTab(tabs.getTabAt(2));
        String hospitals = results(search, SearchHospListFrag.class, "武侯悦颜皮肤诊所");
        assertTrue(hospitals, hospitals.contains("武侯悦颜皮肤诊所"));
        assertTrue(hospitals, !hospitals.contains("成都美丽医疗美容医院"));
        Intent hosp = openFirst(search, SearchHospListFrag.class);
        assertEquals(HospDeatilsActivity.class.getName(), hosp.getComponent().getClassName());
        assertEquals("2", hosp.getStringExtra("hospitalId"));
    }

    @Test
    public void anEmptySearchIsRefusedAndAFruitlessOneShowsNothingFound() throws Exception {
        SearchActivity search = openSearch();
        // A keyword of spaces only is refused with a toast; the hint stays visible and the results
        // area stays hidden.
        search(search, "   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_sv_hint).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_ll_result).getVisibility());

        search(search, "不存在的商品");
        assertTrue(results(search, SearchGoodListFrag.class, "暂无数据").contains("暂无数据"));
        // The fruitless keyword is still added to the search history, whose texts must include it.
        assertTrue(AppRunner.texts(search.findViewById(R.id.search_modify_history)).contains("不存在的商品"));
    }
}
