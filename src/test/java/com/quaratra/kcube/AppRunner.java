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
import android.widget.TextView;

import org.robolectric.Robolectric;
import standin.server.StandInServer;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as the host does: the manifest's launcher, then each activity the app starts. */
public final class AppRunner {

    private static StandInServer server;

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

    public static Activity launch() {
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
            // ButterKnife's click debounce is static and re-enabled by a post to the main looper: a test that ends
            // right after a click leaves it off for the tests after it, whose looper no longer has that post
            java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            // the same for the app's own one-click-a-second guard, timed by the clock each test starts anew
            java.lang.reflect.Field lastClick = Class.forName("com.quaratra.kcube.utils.SecondClickUtils")
                    .getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000L);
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

    /** Runs what is posted to the main looper, waiting up to 10 s while {@code until} is false. */
    public static void idle(java.util.function.BooleanSupplier until) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        do {
            shadowOf(getMainLooper()).idle();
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

    private static final java.util.concurrent.atomic.AtomicLong PHONES =
            new java.util.concurrent.atomic.AtomicLong(10_000_000L + System.nanoTime() % 80_000_000L);

    /** Registers a fresh user with the SMS code the stand-in sent, logs in and saves the uid as the app does. */
    public static String newUser() throws InterruptedException {
        StandInServer s = server();
        String phone = "136" + PHONES.incrementAndGet();
        String[] sent = call(cb -> com.quaratra.kcube.base.http.HttpUtils.getSendMS(phone, cb));
        String[] reg = call(cb -> com.quaratra.kcube.base.http.HttpUtils.doAsyncRegister(phone, s.lastCode(phone), "123456",
                null, null, null, null, null, null, cb));
        String[] login = call(cb -> com.quaratra.kcube.base.http.HttpUtils.doAsyncLogin(phone, "123456", cb));
        if (!"200".equals(sent[0]) || !"200".equals(reg[0]) || !"200".equals(login[0])) {
            throw new AssertionError("no new user: " + sent[1] + " " + reg[1] + " " + login[1]);
        }
        String uid = new com.google.gson.JsonParser().parse(login[2]).getAsJsonObject()
                .getAsJsonObject("data").get("userId").getAsString();
        com.quaratra.kcube.utils.UserUtils.getInstance().saveUid(uid);
        return uid;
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
}
