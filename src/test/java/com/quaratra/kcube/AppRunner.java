package com.quaratra.kcube;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.utils.UserUtils;

import org.robolectric.Robolectric;
import standin.server.StandInServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.utils.SecondClickUtils;
import com.quaratra.kcube.utils.UserUtils;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as the host does: the manifest's launcher, then each activity the app starts. */
public final class AppRunner {

    private static StandInServer server;
    private static final AtomicInteger FRESH_PHONES = new AtomicInteger(new Random().nextInt(40_000_000));

    private AppRunner() {
    }

    /** The backend stand-in, started once on a free port; the app's "kcube.server" setting points at it. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("kcube.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> CONTROLLERS =
            new java.util.WeakHashMap<>();

    /** The person comes back to an activity that another one covered: it is paused, stopped, restarted and resumed. */
    public static void back(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    /** A phone number no test has used in this JVM. */
    public static String freshPhone() {
        return String.format("177%08d", FRESH_PHONES.incrementAndGet());
    }

    /** Runs one HttpUtils call and waits for its answer; returns the JSON (fails on a code other than 200). */
    public static String callText(java.util.function.Consumer<HttpBeanCallback> call) throws InterruptedException {
        String[] answer = call(call);
        if (!"200".equals(answer[0])) {
            throw new AssertionError("call failed: " + answer[0] + " " + answer[1]);
        }
        return answer[2];
    }

    public static Activity launch() {
        // EventBus keeps as subscribers the screens of earlier tests, which Robolectric never destroys: a fresh bus
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The activity that {@code from} started last, created and resumed. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            clicksEnabled();
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            CONTROLLERS.put(activity, controller);
            idle();
            return activity;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what is posted to the main looper, waiting up to 10 s while {@code until} is false; the looper's
     * clock moves on with the time waited, so what the app posts with a delay runs too.
     */
    public static void idle(java.util.function.BooleanSupplier until) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        do {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        } while (!until.getAsBoolean() && System.nanoTime() < deadline);
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until no HTTP call has been queued or running for half a second (at most 10 s). */
    public static void idleNetwork() throws InterruptedException {
        okhttp3.Dispatcher dispatcher = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long[] quietSince = {System.nanoTime()};
        idle(() -> {
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                quietSince[0] = System.nanoTime();
            }
            return System.nanoTime() - quietSince[0] > 500_000_000L;
        });
    }

    /** Like idle(until), also moving the main looper's clock on by 100 ms a turn, for screens that post delayed work. */
    public static void idleTimed(java.util.function.BooleanSupplier until) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        do {
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        } while (!until.getAsBoolean() && System.nanoTime() < deadline);
        shadowOf(getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets millis of the main looper's clock pass, running what the app posted with a delay meanwhile. */
    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A PNG file of the picture, for an image picker's answer. */
    public static File png(java.awt.image.BufferedImage picture) throws java.io.IOException {
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(picture, "png", file);
        return file;
    }

    /** Answers the image picker (or album) that {@code activity} started for a result with the picture file. */
    public static void pick(Activity activity, File picture) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " asked for no picture");
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        idle();
    }

    /**
     * Ends the SMS countdown thread of a screen that sent a code (LoginActivity's SMSThread): once its countdown is
     * over its loop spins without pause, and it would keep a core busy for the rest of the test run.
     */
    public static void endCountdown(Activity screen) throws InterruptedException {
        Thread thread = ReflectionHelpers.getField(screen, "mThread");
        ReflectionHelpers.setField(screen, "isSend", false);
        while (thread != null && thread.isAlive()) {
            thread.interrupt();
            thread.join(50);
        }
    }

    /** Draws the activity's window into a PNG under target/screenshots. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** Registers a fresh user with the SMS code the stand-in sent, logs in and saves the uid as the app does; returns the uid. */
    public static String newUser() throws InterruptedException {
        newUser(null);
        return UserUtils.getInstance().getUid();
    }

    /** Runs one HttpUtils call and waits for its answer: {code, msg, json} ({"error", ...} on a failure). */
    public static String[] call(java.util.function.Consumer<com.quaratra.kcube.base.http.HttpBeanCallback> request)
            throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<String[]> result = new java.util.concurrent.atomic.AtomicReference<>();
        request.accept(new com.quaratra.kcube.base.http.HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                result.set(new String[]{String.valueOf(code), msg, json});
            }

            @Override
            public void onError() {
                result.set(new String[]{"error", null, null});
            }
        });
        idle(() -> result.get() != null);
        if (result.get() == null) {
            throw new AssertionError("no answer");
        }
        return result.get();
    }

    /** Saves an address for the logged-in user through the stand-in's saveUserAddress path (the first one is the default). */
    public static void addAddress(String name, String detail) throws InterruptedException {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("userId", com.quaratra.kcube.utils.UserUtils.getInstance().getUid());
        map.put("userName", name);
        map.put("userPhone", "13700000000");
        map.put("addressIds", "510000,510100,510104");
        map.put("addressArea", "四川省 成都市 锦江区");
        map.put("addressDetail", detail);
        map.put("defaultType", "0");
        String[] r = call(cb -> com.quaratra.kcube.base.http.HttpUtils.commonPost("/app/user/saveUserAddress", map, cb));
        if (!"200".equals(r[0])) {
            throw new AssertionError(r[1]);
        }
    }

    /** Places an order of num of a product for the logged-in user (HttpUtils.payOrder, WeChat) and returns its id: unpaid. */
    public static String placeOrder(String productId, String skuId, int num) throws InterruptedException {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("userId", com.quaratra.kcube.utils.UserUtils.getInstance().getUid());
        map.put("productId", productId);
        if (skuId != null) {
            map.put("skuId", skuId);
        }
        map.put("productNum", String.valueOf(num));
        map.put("orderPayType", "1");
        String[] r = call(cb -> com.quaratra.kcube.base.http.HttpUtils.payOrder(map, cb));
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(r[2]).getAsJsonObject().getAsJsonObject("data");
        if (data == null || !data.has("orderId")) {
            throw new AssertionError(r[1]);
        }
        return data.get("orderId").getAsString();
    }

    /** The state of an order as the app reads it (HttpUtils.getOrderDetails); null when the order is gone. */
    public static String orderState(String orderId) throws InterruptedException {
        String[] r = call(cb -> com.quaratra.kcube.base.http.HttpUtils.getOrderDetails(orderId, cb));
        if (!"200".equals(r[0])) {
            return null;
        }
        return com.google.gson.JsonParser.parseString(r[2]).getAsJsonObject().getAsJsonObject("data").get("orderState").getAsString();
    }

    /** In the showing payment dialog (MineOrderPayDialog), picks WeChat (the second row) and confirms. */
    public static void payByWeChat() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!(dialog instanceof com.quaratra.kcube.view.MineOrderPayDialog) || !dialog.isShowing()) {
            throw new AssertionError("no payment dialog");
        }
        ViewGroup modes = dialog.findViewById(R.id.order_pay_modes);
        modes.getChildAt(1).performClick();
        ((com.quaratra.kcube.view.MineOrderPayDialog) dialog).getBtnFinish().performClick();
        idle();
    }

    /** One HttpUtils call, waited for: its answer as a JSON object ({code, msg, data}). */
    public static JsonObject callJson(Consumer<HttpBeanCallback> call) throws InterruptedException {
        String[] answer = call(call);
        return JsonParser.parseString(answer[2] == null ? "{\"code\":\"error\"}" : answer[2]).getAsJsonObject();
    }

    /**
     * Registers a new user with a fresh phone number (invited by inviterId, or null) through the app's
     * SMS-code and register calls, logs in and saves the uid as the login screen does; returns the phone.
     */
    public static String newUser(String inviterId) throws InterruptedException {
        StandInServer server = server();
        String phone = freshPhone();
        callJson(cb -> HttpUtils.getSendMS(phone, cb));
        JsonObject reg = callJson(cb -> HttpUtils.doAsyncRegister(phone, server.lastCode(phone), "123456", null,
                null, null, null, null, inviterId == null ? null : "invitationUserIdQRCode=" + inviterId, cb));
        if (!"200".equals(reg.get("code").getAsString())) {
            throw new AssertionError("register " + phone + ": " + reg);
        }
        JsonObject login = callJson(cb -> HttpUtils.doAsyncLogin(phone, "123456", cb));
        UserUtils.getInstance().saveUid(login.getAsJsonObject("data").get("userId").getAsString());
        return phone;
    }

    /** MainActivity on the Mine tab ("page" 4), once the tab shows the logged-in user's data. */
    public static Activity mineTab() throws InterruptedException {
        UserUtils.getInstance().saveIsFirstDirect(false);
        Activity main = start(new Intent(launch().getIntent()).putExtra("page", "4"));
        idle(() -> {
            TextView name = main.findViewById(R.id.tv_my_info_nickname);
            return name != null && name.getText().length() > 0 && !"点击登录".contentEquals(name.getText());
        });
        return main;
    }

    /** Gives the logged-in user cash: a recharge order through the app's call, marked paid by this test. */
    public static void fundCash(String money) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtils.getInstance().getUid());
        params.put("orderPayType", "1");
        params.put("money", money);
        JsonObject order = callJson(cb -> HttpUtils.payRechargeBalance(params, cb));
        server().markOrderPaid(order.getAsJsonObject("data").get("orderId").getAsString());
    }

    /** Gives the logged-in user points: an equity card order marked paid by this test, then exchanged (+399). */
    public static void fundPoints() throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtils.getInstance().getUid());
        params.put("payType", "1");
        JsonObject order = callJson(cb -> HttpUtils.commonPost("/app/order/equityCardOrderPay", params, cb));
        String orderId = order.getAsJsonObject("data").get("orderId").getAsString();
        server().markOrderPaid(orderId);
        Map<String, String> exchange = new HashMap<>();
        exchange.put("userId", UserUtils.getInstance().getUid());
        exchange.put("orderId", orderId);
        JsonObject done = callJson(cb -> HttpUtils.commonPost("/app/order/equityExchangeCoupon", exchange, cb));
        if (!"200".equals(done.get("code").getAsString())) {
            throw new AssertionError("exchange: " + done);
        }
    }

    /** In the latest dialog (a year-month time picker), turns the wheels to year and month and presses 确定. */
    public static void pickMonth(int year, int month) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> views = new ArrayList<>();
        all(root, views);
        List<NumberPicker> wheels = new ArrayList<>();
        View ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = v;
            }
        }
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        ok.performClick();
        idle();
    }

    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast: a plain one, or the texts of a toast with its own view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : String.join(" ", texts(toast.getView()));
    }

    /** Logs in an existing user (e.g. a seeded one, password 123456) through the app's call and saves the uid. */
    public static void login(String phone) throws InterruptedException {
        JsonObject login = callJson(cb -> HttpUtils.doAsyncLogin(phone, "123456", cb));
        UserUtils.getInstance().saveUid(login.getAsJsonObject("data").get("userId").getAsString());
    }

    /** Clicks an entry of the Mine tab, scrolling its list down to it first as a person would. */
    public static void clickMine(Activity main, int id) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.myRecyclerView);
        idle(() -> {
            if (main.findViewById(id) != null) {
                return true;
            }
            if (list.getScrollState() == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                list.smoothScrollToPosition(1); // again, when a late answer of the tab's data stopped the scroll
            }
            return false;
        });
        main.findViewById(id).performClick();
    }

    /**
     * Click guards that keep state in static fields, which outlive a test while the looper and its clock start
     * anew with each: ButterKnife ignores a click until the looper has run the post after the previous one (a
     * test ending right after a click would leave every later test's clicks ignored), and SecondClickUtils
     * compares with the time of the last accepted click (an earlier test's clock).
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field last = com.quaratra.kcube.utils.SecondClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The nearest view up from the view showing {@code text} under root that has a click listener, clicked. */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The first visible TextView under root that shows {@code text}, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page of a ViewPager that is shown. A smooth scroll moves on in frames, which are not drawn here:
     * computeScroll() runs the frame that the looper's clock has reached.
     */
    public static View shownPage(androidx.viewpager.widget.ViewPager pager) {
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
