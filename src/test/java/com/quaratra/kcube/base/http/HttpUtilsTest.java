/*
 * Exercises HttpUtils' account calls against a StandInServer started before each test. await turns
 * the callback API into a blocking call, and its result array lets each assertion read the code,
 * the message or the JSON body. The first test chains the calls in the order they depend on each
 * other: request an SMS code, register with the code read back through lastCode, log in, save the
 * returned user id, then read the profile. The second test checks that failures still carry the
 * server's code and message.
 */
package com.quaratra.kcube.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.UserIdBean;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/** The account calls of HttpUtils against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    /** Runs one call and waits for its onSuccess; returns {code, msg, json}. */
    private static String[] await(java.util.function.Consumer<HttpBeanCallback> call) throws InterruptedException {
        AtomicReference<String[]> result = new AtomicReference<>();
        call.accept(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The code is stored as a string so that success and error fit the same array.
                // onError puts "error" in slot 0, so a check against "200" fails with a readable
                // value.
                result.set(new String[]{String.valueOf(code), msg, json});
            }

            @Override
            public void onError() {
                result.set(new String[]{"error", null, null});
            }
        });
        // If neither callback has run by the time idle returns, the next line fails the test with
        // "no answer".
        AppRunner.idle(() -> result.get() != null);
        assertNotNull("no answer", result.get());
        return result.get();
    }

    @Test
    public void registerWithTheCodeThenLogInAndReadTheProfile() throws Exception {
        String phone = "13712345678";
        assertEquals("200", await(cb -> HttpUtils.getSendMS(phone, cb))[0]);
        String[] reg = await(cb -> HttpUtils.doAsyncRegister(phone, server.lastCode(phone), "secret1", null, "小明",
                null, null, null, null, cb));
        // The server's message is used as the assertion text, so a failed registration reports its
        // reason.
        assertEquals(reg[1], "200", reg[0]);

        String[] login = await(cb -> HttpUtils.doAsyncLogin(phone, "secret1", cb));
        assertEquals("200", login[0]);
        BaseEntity<UserIdBean> user = new Gson().fromJson(login[2], new TypeToken<BaseEntity<UserIdBean>>() {
        }.getType());
        // doAsyncGetMyInfo takes no user argument, so the uid from the login answer is saved here
        // before it is called.
        UserUtils.getInstance().saveUid(user.getData().getUserId());

        String[] info = await(cb -> HttpUtils.doAsyncGetMyInfo(cb));
        BaseEntity<MineData> mine = new Gson().fromJson(info[2], new TypeToken<BaseEntity<MineData>>() {
        }.getType());
        assertEquals("200", mine.getCode());
        assertEquals(phone, mine.getData().userPhone);
        assertEquals("小明", mine.getData().userNickname);
    }

    @Test
    public void wrongPasswordAndWrongCodeGiveTheServersMessage() throws Exception {
        String[] login = await(cb -> HttpUtils.doAsyncLogin("13800000000", "wrong-pass", cb));
        assertNotEquals("200", login[0]);
        assertEquals("密码错误", login[1]);

        String phone = "13787654321";
        await(cb -> HttpUtils.getSendMS(phone, cb));
        // Chooses a code that cannot match the issued one: "111111" if the server sent "000000",
        // otherwise "000000".
        String wrong = server.lastCode(phone).equals("000000") ? "111111" : "000000";
        String[] reg = await(cb -> HttpUtils.doAsyncRegister(phone, wrong, "secret1", null, null, null, null, null, null, cb));
        assertNotEquals("200", reg[0]);
    }
}
