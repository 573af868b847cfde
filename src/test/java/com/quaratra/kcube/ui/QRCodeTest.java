/*
 * Tests the home tab's QR scanner by feeding it a picture in place of the camera. qrPicture draws
 * a ZXing BitMatrix into a BufferedImage and saves it with AppRunner.png. scan launches the app,
 * opens QRCodeActivity from the home tab, taps its next button and hands the picture to
 * AppRunner.pick. Depending on the code's query and the login state, the scanner finishes and
 * starts LoginActivity, StoreSettleInActivity or MainActivity, passing the query as resultString.
 * setUp grants the permissions before any scan, and tearDown ends the login screen's countdown
 * when a test opened it.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.LoginActivity;
import com.quaratra.kcube.ui.activity.QRCodeActivity;
import com.quaratra.kcube.ui.activity.StoreSettleInActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

/** The home tab's scanner: a QR picture from the album registers with an inviter or opens the store settle-in. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    private StandInServer server;
    /**
     * Set only by the registration test, so tearDown knows whether a countdown needs ending.
     */
    private LoginActivity login;

    @After
    public void tearDown() throws InterruptedException {
        if (login != null) {
            AppRunner.endCountdown(login);
        }
    }

    @Before
    public void setUp() {
        server = AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
        // Camera and storage permissions are granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static File qrPicture(String text) throws Exception {
        // Encodes a 240×240 matrix; each set module becomes a black pixel and each clear one
        // white, so matrix.get(x, y) true gives 0x000000.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return AppRunner.png(image);
    }

    /** Opens the scanner from the home tab and scans the code from a picture of the album. */
    private static QRCodeActivity scan(String text) throws Exception {
        Activity main = AppRunner.launch();
        main.findViewById(R.id.advisory_layout).performClick();
        AppRunner.idle();
        // The cast fails if the home tab opened anything other than QRCodeActivity.
        QRCodeActivity scanner = (QRCodeActivity) AppRunner.next(main);
        scanner.findViewById(R.id.title_rl_next).performClick();
        AppRunner.idle();
        AppRunner.pick(scanner, qrPicture(text));
        return scanner;
    }

    @Test
    public void anInvitationCodeRegistersWithTheInviter() throws Exception {
        AppRunner.newUser(null);
        // The inviter's uid is kept before logging out, because scanning a registration code while
        // logged in is refused.
        String inviter = UserUtils.getInstance().getUid();
        UserUtils.getInstance().logOut();

        QRCodeActivity scanner = scan("https://h5.kcube.example/register.html?invitationUserIdQRCode=" + inviter);
        AppRunner.idle(scanner::isFinishing);
        Intent toLogin = shadowOf(scanner).getNextStartedActivity();
        // Only the query is passed on, without the address before it.
        assertEquals("invitationUserIdQRCode=" + inviter, toLogin.getStringExtra("resultString"));
        login = (LoginActivity) AppRunner.start(toLogin);
        assertEquals(login.getString(R.string.register_btn), ((TextView) login.findViewById(R.id.btn_register)).getText().toString());

        String phone = AppRunner.freshPhone();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        AppRunner.idle(() -> server.lastCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret1");
        ((TextView) login.findViewById(R.id.et_input_code)).setText(server.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.check_protoro)).setChecked(true);
        // Toasts are cleared so the wait below sees only the registration's toast, not the earlier
        // code toast.
        ShadowToast.reset();
        login.findViewById(R.id.btn_register).performClick();
        AppRunner.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The current uid is switched to the inviter for the invitee query.
        UserUtils.getInstance().saveUid(inviter);
        Map<String, String> page = new HashMap<>();
        page.put("userId", inviter);
        JsonArray invitees = JsonParser.parseString(AppRunner.callText(cb -> HttpUtils.commonPost("/app/user/invitationUsersPage", page, cb)))
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, invitees.size());
        // Only the characters from index 7 on are compared; the first seven of the listed phone
        // are not checked.
        assertEquals(phone.substring(7), invitees.get(0).getAsJsonObject().get("userPhone").getAsString().substring(7));
    }

    @Test
    public void aSalesmanCodeOpensTheStoreSettleInWhenLoggedIn() throws Exception {
        AppRunner.newUser(null);
        QRCodeActivity scanner = scan("https://h5.kcube.example/store.html?salesmanId=100");
        AppRunner.idle(scanner::isFinishing);
        Intent settle = shadowOf(scanner).getNextStartedActivity();
        assertEquals(StoreSettleInActivity.class.getName(), settle.getComponent().getClassName());
        assertEquals("salesmanId=100", settle.getStringExtra("resultString"));

        scanner = scan("salesmanId=100"); // a code of the bare parameter, with no address before it
        AppRunner.idle(scanner::isFinishing);
        assertEquals("salesmanId=100", shadowOf(scanner).getNextStartedActivity().getStringExtra("resultString"));
    }

    @Test
    public void otherCodesAndStatesAreRefused() throws Exception {
        UserUtils.getInstance().logOut();
        QRCodeActivity scanner = scan("https://h5.kcube.example/store.html?salesmanId=100");
        AppRunner.idle(scanner::isFinishing);
        // When logged out, a salesman code leads to LoginActivity instead of the settle-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());

        // A text without a known parameter is refused with a toast.
        scanner = scan("hello world");
        AppRunner.idle(scanner::isFinishing);
        assertEquals("暂不支持此二维码", ShadowToast.getTextOfLatestToast());

        AppRunner.newUser(null);
        scanner = scan("https://h5.kcube.example/register.html?invitationUserIdQRCode=1");
        // When logged in, a registration code shows a dialog; its 我知道了 button returns to
        // MainActivity with page "4".
        AppRunner.idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录状态下不支持扫码注册！"));
        AppRunner.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        Intent back = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("4", back.getStringExtra("page"));
    }
}
