/*
 * Checks MainActivity's launch flow and its "page" extra under Robolectric. The first test walks a
 * first run: the launched MainActivity is already finishing, the guide follows and clears the
 * first-run flag, and its enter button leads to a MainActivity with the home tab selected. The
 * second test saves the flag as false first, then checks that "page" picks the tab both at start
 * and through onNewIntent.
 */
package com.quaratra.kcube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.ui.activity.AppGuideActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunShowsTheGuideThenMain() {
        Activity launched = AppRunner.launch();
        assertTrue(launched instanceof MainActivity);
        // On a first run the launched screen is already finishing, so the test follows on to the
        // next screen instead of inspecting this one.
        assertTrue(launched.isFinishing());

        Activity guide = AppRunner.next(launched);
        assertTrue(guide instanceof AppGuideActivity);
        // Opening the guide has already cleared the first-run flag.
        assertFalse(UserUtils.getInstance().getIsFirstDirect());
        View enter = guide.findViewById(R.id.tv_to_main);
        // The enter button is hidden on the first page and becomes visible once the pager is moved
        // to index 2.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.mViewPager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();

        Activity main = AppRunner.next(guide);
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
    }

    @Test
    public void pageExtraSelectsTheTabAlsoOnANewIntent() {
        // Without this, the start below would route through the guide, as the first test shows.
        UserUtils.getInstance().saveIsFirstDirect(false);
        // Copies the launcher intent and adds "page" "3", which the assertion ties to the cart
        // tab.
        Activity main = AppRunner.start(new Intent(AppRunner.launch().getIntent()).putExtra("page", "3"));
        assertTrue(main.findViewById(R.id.main_tab_cart).isSelected());

        ((MainActivity) main).onNewIntent(new Intent().putExtra("page", "4"));
        // A new intent with "page" "4" moves the selection to the mine tab and clears the cart
        // tab.
        assertTrue(main.findViewById(R.id.main_tab_mine).isSelected());
        assertFalse(main.findViewById(R.id.main_tab_cart).isSelected());
    }
}
