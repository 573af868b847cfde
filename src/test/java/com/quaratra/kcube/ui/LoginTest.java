/*
 * Drives the login screen through Robolectric against the server from AppRunner. Each test
 * launches MainActivity, reaches LoginActivity through the Mine tab's head row, types into fields
 * and clicks. It then checks the toasts, the UserUtils login flag and the activity started next.
 * The static helpers mineList and nickname are also used by MineTest. Server answers arrive later,
 * so every wait goes through AppRunner.idle with a condition, and tearDown hands any login screen
 * a test opened to AppRunner.endCountdown.
 */
package com.quaratra.kcube.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.LoginActivity;
import com.quaratra.kcube.ui.activity.SettingActivity;
import com.quaratra.kcube.ui.activity.UserForgotActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

/** Register, log in, log out and reset a forgotten password, from the Mine tab's "点击登录". */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Lets the tests read the verification code the server issued for a phone, through lastCode.
     */
    private StandInServer server;
    /**
     * Set only by tests that open the login screen; JUnit makes a new instance per test, so it is
     * null in every other test.
     */
    private LoginActivity login;

    @After
    public void tearDown() throws InterruptedException {
        // Still null when a test failed before openLogin returned.
        if (login != null) {
            AppRunner.endCountdown(login);
        }
    }

    @Before
    public void setUp() {
        server = AppRunner.server();
        // Must run before each test's AppRunner.launch, so the launched app already sees the saved
        // flag.
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    /** The Mine tab of a started MainActivity. */
    static RecyclerView mineList(Activity main) {
        // Idling after the click lets the tab switch run, so the fragment tagged "4" exists and
        // has a view for the lookup below.
        main.findViewById(R.id.main_tab_mine).performClick();
        AppRunner.idle();
        // The cast assumes main is a FragmentActivity; findFragmentByTag gives null, and this line
        // throws, if the Mine tab was never shown.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.myRecyclerView);
    }

    static String nickname(RecyclerView mine) {
        // Reads adapter position 0, the head row; throws NullPointerException if that row has no
        // bound view holder yet.
        return ((TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_my_info_nickname)).getText().toString();
    }

    /** From the logged-out Mine tab's head to the login screen. */
    static LoginActivity openLogin(Activity main) {
        RecyclerView mine = mineList(main);
        // Guards the precondition that nobody is logged in, since the head row's click must start
        // LoginActivity for the cast below.
        assertEquals("点击登录", nickname(mine));
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_my).performClick();
        // Throws ClassCastException if the activity started next is not LoginActivity.
        return (LoginActivity) AppRunner.next(main);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRunner.idle();
    }

    /** Clicks the login/register button and waits for a toast. */
    private static String submit(Activity login) throws InterruptedException {
        // Resetting first keeps a toast left by an earlier submit from ending the wait below; the
        // wait ends at the first toast after this click.
        ShadowToast.reset();
        click(login, R.id.btn_register);
        AppRunner.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** After a login or register: the screen opens MainActivity 400 ms later, whose Mine tab shows the user. */
    private static Activity mainAfter(Activity login) {
        // Advances the main looper clock 400 ms so the delayed start of MainActivity runs; by then
        // the login screen must be finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(login.isFinishing());
        Activity main = AppRunner.next(login);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    @Test
    public void registerWithTheCodeSentToThePhone() throws Exception {
        login = openLogin(AppRunner.launch());
        // Switches the screen to register mode, which must show the code row rl_code.
        click(login, R.id.tv_register);
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.rl_code).getVisibility());
        String phone = AppRunner.freshPhone();
        type(login, R.id.et_account, phone);
        // Reset so the wait below sees only the toast caused by sending the code.
        ShadowToast.reset();
        click(login, R.id.tv_send_code);
        // Waits for both the server to record a code for this phone and the app's toast, since
        // either may come first.
        AppRunner.idle(() -> server.lastCode(phone) != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_pwd, "secret1");
        type(login, R.id.et_input_code, server.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.check_protoro)).setChecked(true);
        // The agreement box must be ticked before submitting, or the agreement toast comes back
        // instead, as the next test shows.
        assertEquals("注册成功", submit(login));
        assertTrue(UserUtils.getInstance().isLogin());

        RecyclerView mine = mineList(mainAfter(login));
        // The profile loads after MainActivity starts, so this waits for the phone's tail before
        // the exact check.
        AppRunner.idle(() -> nickname(mine).endsWith(phone.substring(7)));
        // For an 11-digit phone, substring(7) keeps the last four digits: "13800001234" gives the
        // expected nickname "用户1234".
        assertEquals("用户" + phone.substring(7), nickname(mine));
    }

    @Test
    public void registerRefusesEmptyFieldsAndAWrongCode() throws Exception {
        login = openLogin(AppRunner.launch());
        click(login, R.id.tv_register);
        // Each submit fills one more field and expects the next validation toast, so these steps
        // follow the order the screen checks its fields.
        assertEquals("请输入您的手机号", submit(login));
        String phone = AppRunner.freshPhone();
        type(login, R.id.et_account, phone);
        assertEquals("请输入您的密码", submit(login));
        type(login, R.id.et_pwd, "123");
        assertEquals("密码不小于6位", submit(login));
        type(login, R.id.et_pwd, "secret1");
        assertEquals("请输入验证码", submit(login));
        // Any non-empty code gets past the empty-code check; its value matters only later.
        type(login, R.id.et_input_code, "000000");
        assertEquals("请阅读并同意用户协议及隐私政策", submit(login));
        ((CheckBox) login.findViewById(R.id.check_protoro)).setChecked(true);
        // The format check is reached only now, after the box is ticked; until here a valid phone
        // was typed, so a four-digit number is used.
        type(login, R.id.et_account, "1234");
        assertEquals("请输入正确的手机号码", submit(login));

        type(login, R.id.et_account, phone);
        click(login, R.id.tv_send_code);
        // Waits on the exact sent-code text because ShadowToast was not reset and an earlier
        // validation toast is still the latest.
        AppRunner.idle(() -> server.lastCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that always differs from the issued one: if the server issued "000000",
        // "111111" is typed.
        type(login, R.id.et_input_code, server.lastCode(phone).equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", submit(login));
        // A refused code must leave the user logged out and the login screen open.
        assertFalse(UserUtils.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInThenLogOutFromTheSettings() throws Exception {
        // newUser returns the new account's phone; logging out at once gives the logged-out Mine
        // tab that openLogin requires, and "123456" below is this account's password.
        String phone = AppRunner.newUser(null);
        UserUtils.getInstance().logOut();
        login = openLogin(AppRunner.launch());
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, "wrong-pass");
        ((CheckBox) login.findViewById(R.id.check_protoro)).setChecked(true);
        assertEquals("密码错误", submit(login));
        // Runs two seconds of delayed main-looper work after the refused attempt, before the
        // second submit.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        type(login, R.id.et_pwd, "123456");
        assertEquals("登录成功", submit(login));

        Activity main = mainAfter(login);
        RecyclerView mine = mineList(main);
        AppRunner.idle(() -> !nickname(mine).equals("点击登录"));
        assertEquals("用户" + phone.substring(7), nickname(mine));

        main.findViewById(R.id.mine_iv_setting).performClick();
        Activity settings = AppRunner.next(main);
        assertTrue(settings instanceof SettingActivity);
        click(settings, R.id.exit_app);
        // The exit button opens a confirm dialog rather than logging out at once; its title is
        // checked before confirming.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定退出吗？", ((TextView) confirm.findViewById(R.id.normal_popu_title)).getText().toString());
        // Finds the confirm button by its text; logout happens on this click, as the next line
        // checks.
        AppRunner.clickText(confirm.getWindow().getDecorView(), "确定");
        assertFalse(UserUtils.getInstance().isLogin());
        // The settings screen finishes 400 ms later and MainActivity is started again, whose Mine
        // tab must be back to the logged-out label.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(settings.isFinishing());
        Activity back = AppRunner.next(settings);
        assertEquals("点击登录", nickname(mineList(back)));
    }

    @Test
    public void resetAForgottenPasswordWithTheCode() throws Exception {
        String phone = AppRunner.newUser(null);
        UserUtils.getInstance().logOut();
        login = openLogin(AppRunner.launch());
        // Opens UserForgotActivity on top of the login screen, which stays alive for the login at
        // the end.
        click(login, R.id.tv_fright_password);
        Activity forgot = AppRunner.next(login);
        assertTrue(forgot instanceof UserForgotActivity);

        type(forgot, R.id.user_forgot_et_tel, phone);
        click(forgot, R.id.user_forgot_tv_send);
        // Also requires a non-empty code, since the form is filled with exactly this value.
        AppRunner.idle(() -> server.lastCode(phone) != null && !server.lastCode(phone).isEmpty()
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.user_forgot_et_verify, server.lastCode(phone));
        type(forgot, R.id.user_forgot_et_newpwd, "newpass1");
        // The mismatched confirmation is checked first; its toast is read right after the click's
        // idle, with no waiting.
        type(forgot, R.id.user_forgot_et_newconfirm, "newpass2");
        click(forgot, R.id.user_forgot_btn_confirm);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.user_forgot_et_newconfirm, "newpass1");
        click(forgot, R.id.user_forgot_btn_confirm);
        // The forgot screen finishing marks a successful reset; only then is the toast read.
        AppRunner.idle(forgot::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());

        // Back on the login screen opened earlier, which never finished, the account logs in with
        // the new password.
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, "newpass1");
        ((CheckBox) login.findViewById(R.id.check_protoro)).setChecked(true);
        assertEquals("登录成功", submit(login));
        // A successful login stores a uid as well as the login flag.
        assertNotNull(UserUtils.getInstance().getUid());
        assertTrue(UserUtils.getInstance().isLogin());
    }
}
