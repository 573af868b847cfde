package com.quaratra.kcube;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.ui.activity.GoodsDetailsActivity;
import com.quaratra.kcube.ui.fragment.HomeFrag;
import com.quaratra.kcube.ui.fragment.HomeFrags;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The older screens no command reaches, each opened against the stand-in and showing its seed data. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @Before
    public void server() {
        // Runs before each test so that the screens' requests have a server to answer them.
        AppRunner.server();
    }

    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views are already in the decor
        // view when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) throws InterruptedException {
        AppRunner.idle(() -> AppRunner.texts(root).contains(text));
        // Reading the texts again after idle makes the result say whether the text actually
        // arrived, not merely that idle returned.
        return AppRunner.texts(root).contains(text);
    }

    @Test
    public void goodsDetailsShowsTheProduct() throws Exception {
        Activity activity = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goodsId", "101"));
        assertTrue(shows(activity.getWindow().getDecorView(), "水光焕颜精华"));
    }

    @Test
    public void homeFragShowsTheCategories() throws Exception {
        View root = host(new HomeFrag());
        assertTrue(shows(root, "美白/抗衰"));
        // Checked without waiting, since the test expects this category to arrive together with
        // the first one.
        assertTrue(AppRunner.texts(root).contains("面部整形"));
    }

    @Test
    public void homeFragsShowsTheBanners() throws Exception {
        View root = host(new HomeFrags());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500)); // the list's refresh starts after 500 ms
        // Waits until the banner exists and its first child, a ViewPager, has an adapter, which
        // means the banner data has been bound.
        AppRunner.idle(() -> root.findViewById(R.id.banner) != null
                && ((ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0)).getAdapter() != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the banner turns to the second page
        GradientDrawable background = (GradientDrawable) root.findViewById(R.id.iv_bg).getBackground();
        // Compares iv_bg's background colour after the turn with the colour the test expects for
        // the second banner page.
        assertEquals(Color.parseColor("#4A90E2"), background.getColor().getDefaultColor());
    }

    @Test
    public void mainHomeFragsShowsTheFeed() throws Exception {
        View root = host(new MainHomeFrags());
        ((RecyclerView) root.findViewById(R.id.main_recycler_view)).scrollToPosition(4); // the feed's place at the bottom
        // Lets the scroll's layout pass run before the clock is advanced.
        AppRunner.idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // once shown, the feed tabs load after 800 ms
        assertTrue(shows(root, "玻尿酸补水面膜"));
    }
}
