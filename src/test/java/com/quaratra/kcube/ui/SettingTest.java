/*
 * Robolectric tests for the settings screens reached from the Mine tab. Each test gets a fresh
 * logged-in user from settings(), which also hands back the phone number through an
 * AtomicReference, then opens one screen and drives its form. Most steps click and read the toast
 * that follows; toastAfter clears the last toast first, so a toast from an earlier step cannot end
 * the wait. Server-side effects are checked through myInfo, the server's last sent code and login
 * calls, beside the screen's own state such as whether it is finishing.
 */
package com.quaratra.kcube.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.CancellationActivity;
import com.quaratra.kcube.ui.activity.FeedBackGoodsActivity;
import com.quaratra.kcube.ui.activity.MinePersonalPwdActivity;
import com.quaratra.kcube.ui.activity.MinePersonalTelActivity;
import com.quaratra.kcube.ui.activity.MyInfoActivity;
import com.quaratra.kcube.ui.activity.SettingActivity;
import com.quaratra.kcube.ui.activity.VerifiedIDActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** The settings reached from the Mine tab: profile, password, phone, feedback, real name, account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Kept from setUp for lastCode, which gives the verification code last sent to a phone.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    /** A fresh logged-in user's settings screen, opened from the Mine tab; the phone is in {@code phone}. */
    private Activity settings(AtomicReference<String> phone) throws Exception {
        // The new user's phone goes into the caller's reference, since the return value is the
        // screen.
        phone.set(AppRunner.newUser(null));
        Activity main = AppRunner.launch();
        LoginTest.mineList(main);
        main.findViewById(R.id.mine_iv_setting).performClick();
        Activity settings = AppRunner.next(main);
        // The phone label is filled once the user's info arrives; waiting on it means the settings
        // screen has loaded before any entry is clicked.
        AppRunner.idle(() -> ((TextView) settings.findViewById(R.id.tv_user_phone)).length() > 0);
        return settings;
    }

    /**
     * Asserts the exact class started, not a subclass, so a wrong entry id fails here rather than
     * later on a view the screen lacks.
     */
    private static Activity open(Activity settings, int entry, Class<?> screen) {
        settings.findViewById(entry).performClick();
        Activity next = AppRunner.next(settings);
        assertEquals(screen, next.getClass());
        return next;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and returns the next toast, waiting for the server's answer. */
    private static String toastAfter(View view) throws InterruptedException {
        ShadowToast.reset();
        view.performClick();
        // The same wait serves local checks, whose toast appears at once, and server answers,
        // whose toast appears later.
        AppRunner.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject myInfo() throws InterruptedException {
        // Reads the user's info from the server through HttpUtils and returns its data object, so
        // a test sees what was saved rather than what the screen shows.
        return JsonParser.parseString(AppRunner.callText(HttpUtils::doAsyncGetMyInfo)).getAsJsonObject().getAsJsonObject("data");
    }

    private static File picture(Color color) throws Exception {
        // A 60 by 40 RGB image filled with one colour, written out by AppRunner.png so the picker
        // can return it.
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 60, 40);
        return AppRunner.png(image);
    }

    @Test
    public void editTheNicknameAndTheAvatar() throws Exception {
        AtomicReference<String> phone = new AtomicReference<>();
        Activity settings = settings(phone);
        Activity info = open(settings, R.id.rl_user_info, MyInfoActivity.class);
        AppRunner.idle(() -> ((TextView) info.findViewById(R.id.my_info_tv_phone)).length() > 0);
        // A new user's nickname defaults to "用户" followed by the phone from index 7, the last four
        // digits of an eleven-digit number.
        assertEquals("用户" + phone.get().substring(7), ((TextView) info.findViewById(R.id.my_info_et_nick)).getText().toString());

        // A nickname of one space is refused like an empty one.
        type(info, R.id.my_info_et_nick, " ");
        assertEquals("请输入昵称", toastAfter(info.findViewById(R.id.my_info_btn_save)));
        type(info, R.id.my_info_et_nick, "小红");
        assertEquals("保存成功", toastAfter(info.findViewById(R.id.my_info_btn_save)));
        assertEquals("小红", myInfo().get("userNickname").getAsString());

        info.findViewById(R.id.my_info_rl_avatar).performClick();
        // Reset here because this toast follows the upload of the picked image rather than a
        // click, so toastAfter does not fit.
        ShadowToast.reset();
        AppRunner.pick(info, picture(Color.BLUE));
        AppRunner.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved avatar address points into the server's upload path.
        assertTrue(myInfo().get("userHeadimg").getAsString().contains("/upload/"));
    }

    @Test
    public void changeThePasswordChecksTheOldOne() throws Exception {
        AtomicReference<String> phone = new AtomicReference<>();
        Activity pwd = open(settings(phone), R.id.mine_setting_change_password, MinePersonalPwdActivity.class);
        View confirm = pwd.findViewById(R.id.mine_personal_pwd_btn_confirm);
        // The checks fire in a fixed order, each reached only once the one before passes: empty
        // old password, new password under 6 characters ("abc" has 3), confirmation not matching,
        // then a wrong old password.
        assertEquals("请输入原密码", toastAfter(confirm));
        type(pwd, R.id.mine_personal_pwd_et_old, "654321");
        type(pwd, R.id.mine_personal_pwd_et_new, "abc");
        assertEquals("新密码至少 6 位", toastAfter(confirm));
        type(pwd, R.id.mine_personal_pwd_et_new, "abcdef");
        assertEquals("两次输入的新密码不一致", toastAfter(confirm));
        type(pwd, R.id.mine_personal_pwd_et_confirm, "abcdef");
        assertEquals("原密码错误", toastAfter(confirm));
        // A wrong old password leaves the screen open; with 123456 the change succeeds and the
        // screen finishes.
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.mine_personal_pwd_et_old, "123456");
        assertEquals("密码修改成功", toastAfter(confirm));
        assertTrue(pwd.isFinishing());
        // Logs in through the server with the new password after the change.
        AppRunner.callText(cb -> HttpUtils.doAsyncLogin(phone.get(), "abcdef", cb));
    }

    @Test
    public void changeThePhoneWithTheCodeSentToTheNewOne() throws Exception {
        AtomicReference<String> phone = new AtomicReference<>();
        Activity tel = open(settings(phone), R.id.mine_setting_change_phone, MinePersonalTelActivity.class);
        AppRunner.idle(() -> ((TextView) tel.findViewById(R.id.mine_personal_tel_tv_current)).length() > 0);
        assertTrue(((TextView) tel.findViewById(R.id.mine_personal_tel_tv_current)).getText().toString().endsWith(phone.get().substring(7)));

        String newPhone = AppRunner.freshPhone();
        type(tel, R.id.mine_personal_tel_et_phone, newPhone);
        assertEquals("验证码已发送", toastAfter(tel.findViewById(R.id.mine_personal_tel_tv_send)));
        View confirm = tel.findViewById(R.id.mine_personal_tel_btn_confirm);
        assertEquals("请输入验证码", toastAfter(confirm));
        // Picks a code sure to differ from the one sent: if the server's last code for the new
        // phone is "000000" it types "111111", otherwise "000000".
        type(tel, R.id.mine_personal_tel_et_code, server.lastCode(newPhone).equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(confirm));
        type(tel, R.id.mine_personal_tel_et_code, server.lastCode(newPhone));
        assertEquals("手机号已更换", toastAfter(confirm));
        assertTrue(tel.isFinishing());
        // The change shows both in the locally stored phone and in the server's user info.
        assertEquals(newPhone, UserUtils.getInstance().getTel());
        assertEquals(newPhone, myInfo().get("userPhone").getAsString());
    }

    @Test
    public void sendFeedbackOfAChosenType() throws Exception {
        Activity feedback = open(settings(new AtomicReference<>()), R.id.mine_setting_about, FeedBackGoodsActivity.class);
        ViewGroup types = feedback.findViewById(R.id.feedback_flow_type);
        // The four feedback types arrive as children of the flow view; their texts are read in
        // order.
        AppRunner.idle(() -> types.getChildCount() > 0);
        assertEquals("[功能建议, 商品问题, 订单与物流, 其他]", AppRunner.texts(types).toString());
        View submit = feedback.findViewById(R.id.feedback_btn_submit);
        type(feedback, R.id.feedback_et_content, "希望增加夜间模式");
        // Content without a chosen type is refused first; with a type chosen, content of spaces
        // only is refused next.
        assertEquals("请选择反馈类型", toastAfter(submit));

        AppRunner.clickText(types, "功能建议");
        type(feedback, R.id.feedback_et_content, "  ");
        assertEquals("请填写反馈内容", toastAfter(submit));
        type(feedback, R.id.feedback_et_content, "希望增加夜间模式");
        // The counter shows the typed length against 500: the content here has 8 characters, hence
        // "8/500".
        assertEquals("8/500", ((TextView) feedback.findViewById(R.id.feedback_tv_count)).getText().toString());
        assertEquals("感谢您的反馈", toastAfter(submit));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void submitRealNameWithBothIdPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity settings = settings(new AtomicReference<>());
        Activity verify = open(settings, R.id.mine_setting_real_name, VerifiedIDActivity.class);
        View submit = verify.findViewById(R.id.mine_personal_pwd_btn);
        // Submit checks in order: front photo, back photo, name, ID number present, ID number
        // format; each toast below names the first check still failing.
        assertEquals("请上传正面证件照", toastAfter(submit));

        verify.findViewById(R.id.rl_img_true).performClick();
        AppRunner.pick(verify, picture(Color.RED));
        AppRunner.idle(() -> ReflectionHelpers.getField(verify, "ivTrue") != null); // set by the upload's answer
        assertEquals("请上传反面证件照", toastAfter(submit));
        verify.findViewById(R.id.rl_img_false).performClick();
        AppRunner.pick(verify, picture(Color.GREEN));
        AppRunner.idle(() -> ReflectionHelpers.getField(verify, "ivFalse") != null);
        assertEquals("请输入您的真实姓名", toastAfter(submit));
        type(verify, R.id.et_myinfo_name, "张三");
        assertEquals("请输入您的效证件号", toastAfter(submit));
        type(verify, R.id.et_myinfo_id_num, "12345");
        // "12345" is refused on format; the 18-character number ending in X is accepted.
        assertEquals("身份证号格式不正确", toastAfter(submit));
        type(verify, R.id.et_myinfo_id_num, "11010519491231002X");
        submit.performClick();
        // The network is settled first, then the main looper is moved 400 ms on, and only then is
        // the screen checked as finishing.
        AppRunner.idleNetwork();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(verify.isFinishing());

        // Reopened from the same settings screen, the page shows the saved name and number and
        // hides the submit button.
        Activity again = open(settings, R.id.mine_setting_real_name, VerifiedIDActivity.class);
        TextView name = again.findViewById(R.id.tv_myinfo_name);
        AppRunner.idle(() -> name.getVisibility() == View.VISIBLE);
        assertEquals("张三", name.getText().toString());
        assertEquals("11010519491231002X", ((TextView) again.findViewById(R.id.tv_myinfo_idnum)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.mine_personal_pwd_btn).getVisibility());
    }

    @Test
    public void cancelTheAccountWithTheCode() throws Exception {
        AtomicReference<String> phone = new AtomicReference<>();
        Activity cancel = open(settings(phone), R.id.ll_close_account, CancellationActivity.class);
        AppRunner.idle(() -> ((TextView) cancel.findViewById(R.id.cancellation_tv_phone)).length() > 0);
        View confirm = cancel.findViewById(R.id.cancellation_btn_confirm);
        assertEquals("请输入验证码", toastAfter(confirm));
        assertEquals("验证码已发送", toastAfter(cancel.findViewById(R.id.cancellation_tv_send)));
        type(cancel, R.id.cancellation_et_code, server.lastCode(phone.get()));
        // Confirming with a code opens a dialog; its "确定注销" button, found by text in the dialog's
        // decor view, does the cancellation.
        confirm.performClick();
        AppRunner.idle();
        AppRunner.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销");
        // Being logged out is the sign the cancellation went through; the toast is checked after
        // it.
        AppRunner.idle(() -> !UserUtils.getInstance().isLogin());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // After the looper moves 400 ms on, the next started activity must be MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(AppRunner.next(cancel) instanceof MainActivity);

        String[] login = new String[1];
        // The old phone can no longer log in; the server's message reaches onSuccess and is kept
        // in a one-slot array so the callback can write it.
        HttpUtils.doAsyncLogin(phone.get(), "123456", new com.quaratra.kcube.base.http.HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                login[0] = msg;
            }
        });
        AppRunner.idle(() -> login[0] != null);
        assertEquals("该手机号未注册", login[0]);
    }
}
