package com.quaratra.kcube;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.ui.activity.AppGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric, its host here (README: "Start"): starts the backend stand-in in-process
 * unless the "kcube.server" setting already names a server, opens the launcher activity of the manifest, follows the screens it opens (through the first-run guide, as a person taps it), prints the texts
 * of each screen reached and saves a screenshot of it under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("kcube.server") == null) {
            AppRunner.server();
        }
        System.out.println("== backend: " + System.getProperty("kcube.server"));
        Activity screen = AppRunner.launch();
        // The launcher activity can finish itself at once (on first run it hands over to the
        // guide), so follow the chain to the first screen that stays.
        while (screen.isFinishing()) {
            screen = AppRunner.next(screen);
        }
        show(screen);
        if (screen instanceof AppGuideActivity) {
            ViewPager pager = screen.findViewById(R.id.mViewPager);
            // The enter button is only visible on the guide's last page, so jump there before
            // tapping it.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            screen.findViewById(R.id.tv_to_main).performClick();
            screen = AppRunner.next(screen);
            show(screen);
        }
    }

    private static void show(Activity screen) throws Exception {
        // The condition never holds, so this waits as long as AppRunner.idle allows before the
        // texts are read.
        AppRunner.idle(() -> false);
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppRunner.texts(screen.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        System.out.println("   screenshot: " + AppRunner.screenshot(screen, screen.getClass().getSimpleName()));
    }
}
