/*
 * Tests the review screen for a received order. setUp builds the order at the server: it is
 * placed, marked paid and shipped, then confirmed received by a direct call. It is then opened
 * from tab 3 of the orders screen with MineOrderTest's helpers, through the row's 立即评价 button. The
 * tests drive PostJudgeGoodsActivity, adding a photo through a picker result and setting the
 * rating and text, then check the result, the order state and the stored comment.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Reviewing a received order with photos (PostJudgeGoodsActivity with PhotosAdapter), from the 待评价 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PostJudgeTest {

    private String orderId;
    private Activity orders;
    private Activity judge;

    @Before
    public void setUp() throws Exception {
        AppRunner.newUser();
        AppRunner.addAddress("冯二", "南大街 9 号");
        orderId = AppRunner.placeOrder("103", null, 1);
        AppRunner.server().markOrderPaid(orderId);
        AppRunner.server().markOrderShipped(orderId);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Element 0 of AppRunner.call's result is checked as the code here; element 2 is read as
        // the body further down.
        assertEquals("200", AppRunner.call(cb -> HttpUtils.commonPost("/app/home/confirmReceipt", map, cb))[0]);

        orders = MineOrderTest.orders(3);
        RecyclerView toReview = MineOrderTest.tab(orders, 3);
        // Exactly one row is expected, since this user's only order is the one just received.
        AppRunner.idle(() -> MineOrderTest.shown(toReview) == 1);
        assertEquals("立即评价", MineOrderTest.text(MineOrderTest.row(toReview, 0), R.id.pay_bottom_pay));
        MineOrderTest.row(toReview, 0).findViewById(R.id.pay_bottom_pay).performClick();
        judge = AppRunner.next(orders);
        assertTrue(judge instanceof PostJudgeGoodsActivity);
    }

    /** A small PNG in the app's cache, standing for a photo from the gallery. */
    private static Uri photo() throws Exception {
        // Writes a 40×30 red bitmap as a PNG into the app's cache and returns its file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "review.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void reviewAReceivedOrderWithAPhoto() throws Exception {
        RecyclerView photos = judge.findViewById(R.id.post_judge_rv_photos);
        assertEquals(1, photos.getAdapter().getItemCount()); // the add cell
        // Clicking the add cell opens a picker screen, which starts ACTION_GET_CONTENT for a
        // result.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        Activity picker = AppRunner.next(judge);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Sending RESULT_OK with the file Uri as data delivers the chosen photo back to the
        // picker.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        // One photo plus the add cell gives two items.
        AppRunner.idle(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals(2, photos.getAdapter().getItemCount());

        ((RatingBar) judge.findViewById(R.id.post_judge_rating)).setRating(4);
        ((EditText) judge.findViewById(R.id.post_judge_et_content)).setText("礼盒很精致，用着不错");
        judge.findViewById(R.id.post_judge_tv_submit).performClick();
        AppRunner.idle(judge::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The screen finishes with result code 10376 and the extra refresh "1".
        assertEquals(10376, shadowOf(judge).getResultCode());
        assertEquals("1", shadowOf(judge).getResultIntent().getStringExtra("refresh"));
        // After a review the order's state is "4"; setUp leaves it at "3".
        assertEquals("4", AppRunner.orderState(orderId));

        Map<String, String> map = new HashMap<>();
        map.put("productId", "103");
        String comments = AppRunner.call(cb -> HttpUtils.commonPost("/app/product/getComment", map, cb))[2];
        // The stored comment must hold the text, the score as the JSON string "4", and an /upload/
        // path for the photo.
        assertTrue(comments, comments.contains("礼盒很精致，用着不错") && comments.contains("\"commentScore\":\"4\"")
                && comments.contains("/upload/"));
        assertTrue(comments.contains(UserUtils.getInstance().getUid()));
    }

    @Test
    public void aReviewNeedsStarsAndWords() throws Exception {
        ((RatingBar) judge.findViewById(R.id.post_judge_rating)).setRating(0); // the page starts at five stars
        // Zero stars are refused first, then empty text; neither submit changes the order from
        // state "3".
        judge.findViewById(R.id.post_judge_tv_submit).performClick();
        AppRunner.idle();
        assertEquals("请为商品打分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) judge.findViewById(R.id.post_judge_rating)).setRating(5);
        judge.findViewById(R.id.post_judge_tv_submit).performClick();
        AppRunner.idle();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertEquals("3", AppRunner.orderState(orderId));
    }
}
