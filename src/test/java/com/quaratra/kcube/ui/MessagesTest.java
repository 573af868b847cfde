/*
 * Checks the messages page by adding StoreFrag straight into MainActivity's main_container, then
 * reading its ViewPager. The pager must have two pages with fixed titles, each a MineMsgFrag that
 * shows the no-data text for a new user. The two header tabs must move the pager and switch which
 * underline is visible.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.fragment.MineMsgFrag;
import com.quaratra.kcube.ui.mainHomeFrag.StoreFrag;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages page (StoreFrag: private letters and notices, each a MineMsgFrag). No screen of the app places
 * StoreFrag, so the test puts it into MainActivity's tab container as a tab would be.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void bothMessageListsShowTheEmptyStateAndTheTabsSwitch() throws Exception {
        // Only starts the server; the returned value is not needed here.
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
        AppRunner.newUser(null);
        FragmentActivity main = (FragmentActivity) AppRunner.launch();
        StoreFrag store = new StoreFrag();
        // commitNow attaches the fragment synchronously, so getView is non-null below; idling
        // afterwards lets its pages load.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, store, "store").commitNow();
        AppRunner.idle();

        ViewPager pager = store.getView().findViewById(R.id.viewpagers);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("私信", pager.getAdapter().getPageTitle(0));
        assertEquals("通知", pager.getAdapter().getPageTitle(1));
        for (int i = 0; i < 2; i++) {
            // instantiateItem gives the page fragment for position i, whose view must already
            // exist for the empty-state check.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(page instanceof MineMsgFrag);
            assertTrue(AppRunner.texts(page.getView()).contains("暂无数据"));
        }

        // The notice header must move the pager to page 1 and show only the second underline; the
        // private-letter header then moves it back to page 0.
        store.getView().findViewById(R.id.rl_notice).performClick();
        AppRunner.idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, store.getView().findViewById(R.id.view_buttom_2).getVisibility());
        assertEquals(View.GONE, store.getView().findViewById(R.id.view_buttom_1).getVisibility());
        store.getView().findViewById(R.id.rl_pri_letter).performClick();
        AppRunner.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, store.getView().findViewById(R.id.view_buttom_1).getVisibility());
    }
}
