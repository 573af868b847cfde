/*
 * Drives a store settle-in application through the app's screens under Robolectric. setUp
 * registers two users: the first one's uid goes into a scanned code, and the second one applies.
 * form() hands that code to QRCodeActivity and returns the StoreSettleInActivity it opens. The
 * helpers type text, pick an area from a dialog list, and answer picture pickers with a small PNG.
 * One test fills every field, submits, and checks both the server's record and the
 * CheckWaitActivity status page. The other submits after each field it adds and expects the toast
 * for the next missing one, so its order of steps matters.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.CheckWaitActivity;
import com.quaratra.kcube.ui.activity.QRCodeActivity;
import com.quaratra.kcube.ui.activity.StoreSettleInActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Store settle-in: scanning a salesman's settle-in QR code opens the application form (the scanner's
 * callback is called as the camera would); the status page CheckWaitActivity is started by the Mine tab only
 * for stores, so the applicant's status is opened with the Intent its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleInTest {

    /**
     * Uid of the first user registered in setUp. It is put into the scanned code, so the second
     * user applies under it.
     */
    private String salesmanId;

    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        // The salesman's uid has to be read between the two newUser calls. The test relies on the
        // second call leaving the applicant as the current user for every later request.
        AppRunner.newUser(null);
        salesmanId = UserUtils.getInstance().getUid();
        AppRunner.newUser(null);
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front, so neither the scanner nor the
        // picture slots stop at a runtime permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Activity form() {
        // onScanQRCodeSuccess is called directly, as the camera callback would be, with a code
        // carrying salesmanId. The next started activity must be the application form.
        Activity scanner = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class));
        ((QRCodeActivity) scanner).onScanQRCodeSuccess("https://www.store.example/settle?salesmanId=" + salesmanId);
        Activity form = AppRunner.next(scanner);
        assertTrue(form instanceof StoreSettleInActivity);
        return form;
    }

    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void submit(Activity form) {
        // Idling before the click lets pending main-looper work finish, so validation runs against
        // the text just set.
        AppRunner.idle();
        form.findViewById(R.id.mine_personal_pwd_btn).performClick();
    }

    /** Picks province, city and district in the area picker the stand-in's areas fill. */
    private static void pickArea(Activity form, String... names) throws InterruptedException {
        AppRunner.idle();
        // Clicking the area field opens a dialog. find() takes the first ListView out of its decor
        // view, and that one list is reused for every level. Its adapter is therefore expected to
        // be refilled after each pick.
        form.findViewById(R.id.tv_city_).performClick();
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (String name : names) {
            // Each level's names arrive asynchronously, so the loop waits until the name is
            // present before clicking it. For 四川省, 成都市, 锦江区 the list shows provinces, then cities,
            // then districts. performItemClick gets a freshly built row view, with i as both
            // position and id.
            AppRunner.idle(() -> indexOf(list, name) >= 0);
            int i = indexOf(list, name);
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        AppRunner.idle();
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     * A view is checked before its children, and children are checked in index order.
     */
    private static android.view.View find(android.view.View view) {
        if (view instanceof ListView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Linear scan comparing name with each adapter item using equals, so the items must be the
     * plain name Strings. It returns the first matching position, or -1.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps one of the four picture slots and answers the system picker with a picture. */
    private static void picture(Activity form, int slot, int shown) throws Exception {
        // Writes a 40x30 PNG into the cache dir, named after the slot id. Each slot gets its own
        // file, and a later call for the same slot overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "settle-" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.idle();
        form.findViewById(slot).performClick();
        // Clicking a slot must start an ACTION_GET_CONTENT picker for a result. receiveResult then
        // answers that same intent with RESULT_OK and a file Uri, as the system picker would.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageView view = form.findViewById(shown);
        // The wait ends only once the target ImageView has a drawable, meaning the picked file was
        // loaded and shown.
        AppRunner.idle(() -> view.getDrawable() != null);
    }

    @Test
    public void applyWithPicturesAndSeeTheStatus() throws Exception {
        Activity form = form();
        type(form, R.id.et_myinfo_id_num, "春熙小店");
        type(form, R.id.tv_store_name, "王小二");
        type(form, R.id.tv_store_name_number, "510104199001011234");
        pickArea(form, "四川省", "成都市", "锦江区");
        // The area field joins the three picks with spaces. The status page below shows them
        // joined with ", " and follows them directly with the detail address.
        assertEquals("四川省 成都市 锦江区", ((TextView) form.findViewById(R.id.tv_city_)).getText().toString());
        type(form, R.id.tv_city_detail, "春熙路 8 号");
        picture(form, R.id.judge_offer1_rl1, R.id.judge_show_offer1);
        picture(form, R.id.judge_offer2_rl2, R.id.judge_show_offer2);
        picture(form, R.id.judge_offer3_rl3, R.id.judge_show_offer3);
        picture(form, R.id.judge_offer4_rl4, R.id.judge_show_offer4);
        // This click is the agreement step. The second test never makes it and is stopped at
        // 请点击同意协议.
        form.findViewById(R.id.item_cart_cb).performClick();
        submit(form);
        // A submission that passes every check ends in a toast containing 待付款.
        AppRunner.idle(() -> String.valueOf(AppRunner.toast()).contains("待付款"));
        assertTrue(AppRunner.toast(), AppRunner.toast().contains("待付款"));

        // doorway and idNumberImg must be server upload paths. This shows the pictures were
        // uploaded, not only displayed.
        JsonObject mine = AppRunner.callJson(cb -> HttpUtils.doAsyncGetMyInfo(cb)).getAsJsonObject("data");
        assertTrue(mine.get("doorway").getAsString().contains("/upload/"));
        assertTrue(mine.get("idNumberImg").getAsString().contains("/upload/"));
        // The status text is filled asynchronously, so the wait is only for it to become non-empty
        // before the exact checks.
        Activity status = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), CheckWaitActivity.class));
        TextView state = status.findViewById(R.id.tv_check_state);
        AppRunner.idle(() -> state.getText().length() > 0);
        assertEquals("待支付", state.getText().toString());
        assertEquals("店铺名称：春熙小店", ((TextView) status.findViewById(R.id.tv_check_store_name)).getText().toString());
        assertEquals("店铺地址：四川省, 成都市, 锦江区春熙路 8 号",
                ((TextView) status.findViewById(R.id.tv_check_store_address)).getText().toString());
    }

    @Test
    public void eachMissingFieldIsNamed() throws Exception {
        // Each submit adds only the next group of inputs, so each expected toast is the first
        // check still failing.
        Activity form = form();
        submit(form);
        assertEquals("请输入店铺名称", AppRunner.toast());
        type(form, R.id.et_myinfo_id_num, "春熙小店");
        type(form, R.id.tv_store_name, "王小二");
        type(form, R.id.tv_store_name_number, "510104199001011234");
        submit(form);
        assertEquals("请选择省市县", AppRunner.toast());
        pickArea(form, "四川省", "成都市", "武侯区");
        type(form, R.id.tv_city_detail, "春熙路 8 号");
        submit(form);
        assertEquals("请选择门头图", AppRunner.toast());
        // With slots one to three filled, the next failing check is 请选择身份证人像面, which only the
        // fourth slot clears.
        picture(form, R.id.judge_offer1_rl1, R.id.judge_show_offer1);
        picture(form, R.id.judge_offer2_rl2, R.id.judge_show_offer2);
        picture(form, R.id.judge_offer3_rl3, R.id.judge_show_offer3);
        submit(form);
        assertEquals("请选择身份证人像面", AppRunner.toast());
        picture(form, R.id.judge_offer4_rl4, R.id.judge_show_offer4);
        submit(form);
        assertEquals("请点击同意协议", AppRunner.toast());

        // Since no submission passed its checks, the status page reports 暂无入驻申请 instead of a
        // status.
        Activity status = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), CheckWaitActivity.class));
        TextView state = status.findViewById(R.id.tv_check_state);
        AppRunner.idle(() -> state.getText().length() > 0);
        assertEquals("暂无入驻申请", state.getText().toString());
    }
}
