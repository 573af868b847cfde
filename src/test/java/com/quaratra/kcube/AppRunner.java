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
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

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
    private static final AtomicInteger PHONES = new AtomicInteger(new Random().nextInt(40_000_000));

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

    /** A phone number no test has used in this JVM. */
    public static String freshPhone() {
        return String.format("177%08d", PHONES.incrementAndGet());
    }

    /** Registers a fresh user (password 123456) through the app's HTTP calls, logs in and saves the uid; returns the phone. */
    public static String newUser() throws InterruptedException {
        String phone = freshPhone();
        call(cb -> HttpUtils.getSendMS(phone, cb));
        call(cb -> HttpUtils.doAsyncRegister(phone, server().lastCode(phone), "123456", null, null, null, null, null, null, cb));
        JsonObject login = JsonParser.parseString(call(cb -> HttpUtils.doAsyncLogin(phone, "123456", cb))).getAsJsonObject();
        UserUtils.getInstance().saveUid(login.getAsJsonObject("data").get("userId").getAsString());
        return phone;
    }

    /** Runs one HttpUtils call and waits for its answer; returns the JSON (fails on a code other than 200). */
    public static String call(java.util.function.Consumer<HttpBeanCallback> call) throws InterruptedException {
        AtomicReference<String> json = new AtomicReference<>();
        call.accept(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                json.set(code == 200 ? data : "error " + code + " " + msg);
            }

            @Override
            public void onError() {
                json.set("error");
            }
        });
        idle(() -> json.get() != null);
        if (json.get() == null || json.get().startsWith("error")) {
            throw new AssertionError("call failed: " + json.get());
        }
        return json.get();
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
            // the app's double-click guard keeps its last time across tests, while Robolectric starts each test's clock anew
            ReflectionHelpers.setStaticField(SecondClickUtils.class, "lastClickTime", -1000L);
            // and ButterKnife's debounce stays off when a test ends before its re-enabling post has run
            ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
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

    /** Clicks the visible TextView under root that shows exactly {@code text} (a menu row, a dialog button). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
