/*
 * Opens the video list over a launched MainActivity and waits for a known title. It then clicks
 * the row at adapter position 2 and checks that the started intent carries videoId 1. That intent
 * is started by hand, and the detail page's title, two comments and comment-count label are
 * checked.
 */
package com.quaratra.kcube.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.HomeVideoListActivity;
import com.quaratra.kcube.ui.activity.VideoDetailActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The video list (HomeVideoListActivity, which the flash-sale row's "more" of the home list adapter opens) and a
 * video's detail with its comments. The adapter holding that row is placed by no screen, so the test starts the list
 * with the Intent that row builds.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() {
        AppRunner.server();
        // The first-launch flag is cleared before launch(), the same step VipTest takes before
        // reaching MainActivity.
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    @Test
    public void openTheVideoListThenAVideoAndItsComments() throws Exception {
        Activity main = AppRunner.launch();
        Activity videos = AppRunner.start(new Intent(main, HomeVideoListActivity.class));
        // Advances the main looper by 500 ms of fake time, so work delayed at start-up runs before
        // the list is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = videos.findViewById(R.id.recyclerView_content);
        AppRunner.idle(() -> AppRunner.texts(list).contains("光子嫩肤全过程"));
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("光子嫩肤全过程"));

        // Position 2 is the row expected to hold video 1. The click only records the started
        // intent, which AppRunner.start then launches.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(videos).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("videoId"));
        Activity detail = AppRunner.start(intent);
        assertTrue(detail instanceof VideoDetailActivity);
        TextView name = detail.findViewById(R.id.video_detail_tv_name);
        AppRunner.idle(() -> name.length() > 0);
        assertEquals("光子嫩肤全过程", name.getText().toString());
        RecyclerView comments = detail.findViewById(R.id.video_detail_rv);
        // Comments load separately from the title, so the wait is for the comments RecyclerView to
        // have children.
        AppRunner.idle(() -> comments.getChildCount() > 0);
        String shown = AppRunner.texts(comments).toString();
        assertTrue(shown, shown.contains("讲解很清楚，做完恢复得快吗？"));
        assertTrue(shown, shown.contains("一般两三天就好了。"));
        // Only the label's prefix is checked, so the count itself can vary with the data.
        assertTrue(((TextView) detail.findViewById(R.id.video_detail_tv_comment_num)).getText().toString().startsWith("评论 ("));
    }
}
