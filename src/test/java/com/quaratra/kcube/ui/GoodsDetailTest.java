/*
 * Robolectric tests of the goods detail screen, opened the way the app's goods lists open it. They
 * cover the banner row's price and stock, the spec selector dialog, the reviews page with its
 * bad-review filter, and the favourite button for a logged-in user and for a guest. The static
 * helpers openDetail, holder, specSelector, find and text are also used by GoodsOrderTest, so
 * changes to them reach those tests too. holder scrolls the detail RecyclerView so that a
 * requested row is bound before it is read.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.GoodsDetailActivity;
import com.quaratra.kcube.ui.activity.JudgeActivity;
import com.quaratra.kcube.ui.activity.LoginActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The goods detail page (IntentUtils.IntentToGoodsDetial), its spec selector, reviews and favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoodsDetailTest {

    @Before
    public void setUp() {
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    /** Opens the detail of a product from the main screen, as the app's goods lists do. */
    static Activity openDetail(String productId) throws InterruptedException {
        Activity main = AppRunner.launch();
        // Goes through the app's own navigation helper rather than a hand-built Intent, passing
        // null as its third argument.
        IntentUtils.IntentToGoodsDetial(main, productId, null);
        Activity detail = AppRunner.next(main);
        // The screen counts as ready only when row 1 is bound and its title is non-empty, that is,
        // when the detail reply has been applied; holder returns null while the list is still
        // empty.
        AppRunner.idle(() -> holder(detail, 1) != null && text(holder(detail, 1), R.id.goods_banner_tvTitle).length() > 0);
        return detail;
    }

    /** The detail list's row at adapter position (0 is the refresh header; 1 banner, 2 reviews). */
    static View holder(Activity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.recyclerView_content);
        // RecyclerView binds only laid-out rows, so an off-screen position is scrolled to and the
        // looper idled before a second lookup.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            AppRunner.idle();
        }
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Stays null when the adapter has no row at that position yet, which openDetail's wait
        // condition depends on.
        return h == null ? null : h.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The spec selector on top of the activity, once it is showing. */
    static DialogFragment specSelector(Activity activity) throws InterruptedException {
        // Waits until a fragment tagged SpecSelectFragment has been added; the cast assumes the
        // activity is a FragmentActivity.
        AppRunner.idle(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("SpecSelectFragment") != null);
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("SpecSelectFragment");
    }

    /** The TextView under root whose text is exactly text. */
    static TextView find(View root, String text) {
        // The search is depth-first in child order with exact equality, so the first match wins
        // and spaced labels such as " + " must be given with their spaces.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every row of an XRecyclerView list, each scrolled to in turn. */
    static List<String> rowsTexts(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // The first and last positions are left out; with getItemCount() 4 this reads positions 1
        // and 2 only.
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            list.scrollToPosition(i);
            AppRunner.idle();
            // Each row is scrolled to first because the view holder exists only once the row is
            // laid out.
            out.addAll(AppRunner.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    @Test
    public void openTheDetailAndChooseASku() throws Exception {
        Activity detail = openDetail("101");
        View banner = holder(detail, 1);
        assertEquals("水光焕颜精华", text(banner, R.id.goods_banner_tvTitle));
        // The banner shows the lowest price, 99.00, while the selector below shows the range
        // ¥99.00-149.00 until a spec is picked.
        assertEquals("99.00", text(banner, R.id.goods_detial_banner_tv_price1_normal));
        assertTrue(text(banner, R.id.goods_detial_banner_tv_op_normal).startsWith("库存："));
        // "请选择" is shown while no spec has been chosen.
        assertEquals("请选择", text(banner, R.id.tv_desc));

        banner.findViewById(R.id.rl_desc).performClick();
        DialogFragment selector = specSelector(detail);
        View sheet = selector.requireView();
        // The sheet's texts are the failure message, so a mismatch shows what the sheet held.
        assertTrue(AppRunner.texts(sheet).toString(), AppRunner.texts(sheet).contains("¥99.00-149.00"));
        find(sheet, "大瓶 50ml").performClick();
        // Picking "大瓶 50ml" narrows the range to that spec's price ¥149.00, shows its stock of 30
        // and names it in the selected line.
        assertTrue(AppRunner.texts(sheet).contains("¥149.00"));
        assertTrue(AppRunner.texts(sheet).contains("库存 30"));
        assertTrue(AppRunner.texts(sheet).contains("已选：大瓶 50ml"));
        find(sheet, "确定").performClick();
        AppRunner.idle();
        // Either the dialog is gone or it is no longer showing; both count as closed after "确定".
        assertTrue(selector.getDialog() == null || !selector.getDialog().isShowing());
    }

    @Test
    public void readTheReviewsAndPickTheBadOnes() throws Exception {
        Activity detail = openDetail("101");
        View reviews = holder(detail, 2);
        assertEquals("味道有点重，一般。", text(reviews, R.id.tv_item_judge_content));
        reviews.findViewById(R.id.tv_judge_mine_view_all).performClick();

        Activity judge = AppRunner.next(detail);
        assertTrue(judge instanceof JudgeActivity);
        RecyclerView list = judge.findViewById(R.id.xrecyclerView);
        AppRunner.idleFor(500); // the list asks for the reviews half a second after its refresh starts
        // Four items means two review rows plus the two positions rowsTexts skips.
        AppRunner.idle(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("好评(1)", ((TextView) judge.findViewById(R.id.tv_good_judge)).getText().toString());
        assertEquals("中评(0)", ((TextView) judge.findViewById(R.id.tv_average_judge)).getText().toString());
        assertEquals("差评(1)", ((TextView) judge.findViewById(R.id.tv_bad_review_judge)).getText().toString());
        // The two headers read one good review, no average ones and one bad one, and both review
        // texts are expected among the rows.
        List<String> shown = rowsTexts(list);
        assertTrue(shown.toString(), shown.contains("补水效果很好，吸收快。") && shown.contains("味道有点重，一般。"));

        judge.findViewById(R.id.tv_bad_review_judge).performClick();
        AppRunner.idleFor(500);
        // After the 差评 filter only the one bad review remains, so the count falls from 4 to 3.
        AppRunner.idle(() -> list.getAdapter().getItemCount() == 3);
        shown = rowsTexts(list);
        assertTrue(shown.toString(), shown.contains("味道有点重，一般。") && !shown.contains("补水效果很好，吸收快。"));
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        // A logged-in user is needed here; without one the favourite click opens the login screen,
        // as the last test shows.
        AppRunner.newUser();
        Activity detail = openDetail("102");
        TextView collect = detail.findViewById(R.id.tv_collet_);
        assertEquals("收藏", collect.getText().toString());

        detail.findViewById(R.id.goods_detial_store).performClick();
        AppRunner.idle(() -> collect.getText().toString().equals("已收藏"));
        assertEquals("已收藏", collect.getText().toString());
        // A second detail screen for the same product reads the state from the server, showing
        // that the favourite was stored and not only drawn.
        assertEquals("已收藏", ((TextView) openDetail("102").findViewById(R.id.tv_collet_)).getText().toString());

        AppRunner.idle();
        detail.findViewById(R.id.goods_detial_store).performClick();
        AppRunner.idle(() -> collect.getText().toString().equals("收藏"));
        assertEquals("收藏", collect.getText().toString());
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        // Index 2 of the call's result is read as the response body, the same way serverOrders in
        // GoodsOrderTest reads it.
        String[] mine = AppRunner.call(cb -> HttpUtils.commonPost("/app/user/getMyUserCollection", map, cb));
        // goodsCount "0" confirms on the server that the favourite was removed, not only
        // relabelled.
        assertTrue(mine[2], mine[2].contains("\"goodsCount\":\"0\""));
    }

    @Test
    public void favouriteAndBuyAskAGuestToLogIn() throws Exception {
        Activity detail = openDetail("102");
        detail.findViewById(R.id.goods_detial_store).performClick();
        // No user is created in this test, so the favourite click starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppRunner.idle();
        detail.findViewById(R.id.goods_detial_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The label is still "收藏", since nothing was favourited for the guest.
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.tv_collet_)).getText().toString());
    }
}
