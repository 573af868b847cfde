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
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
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

    private static final java.util.concurrent.atomic.AtomicLong FRESH_PHONES =
            new java.util.concurrent.atomic.AtomicLong(System.nanoTime() % 90_000_000L);

    /** Registers a user with a fresh phone through the app's SMS-code, register and login calls; saves the uid. */
    public static String freshUser() throws InterruptedException {
        StandInServer s = server();
        String phone = "177" + String.format("%08d", FRESH_PHONES.incrementAndGet());
        call(cb -> com.quaratra.kcube.base.http.HttpUtils.getSendMS(phone, cb));
        call(cb -> com.quaratra.kcube.base.http.HttpUtils.doAsyncRegister(phone, s.lastCode(phone), "123456",
                null, null, null, null, null, null, cb));
        com.google.gson.JsonObject login = call(cb -> com.quaratra.kcube.base.http.HttpUtils.doAsyncLogin(phone, "123456", cb));
        String uid = login.getAsJsonObject("data").get("userId").getAsString();
        com.quaratra.kcube.utils.UserUtils.getInstance().saveUid(uid);
        return uid;
    }

    /** One call through the app's HttpUtils, waited for: its answer {code, msg, data}. */
    public static com.google.gson.JsonObject call(java.util.function.Consumer<com.quaratra.kcube.base.http.HttpBeanCallback> request)
            throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<String> json = new java.util.concurrent.atomic.AtomicReference<>();
        request.accept(new com.quaratra.kcube.base.http.HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                json.set(body);
            }

            @Override
            public void onError() {
                json.set("{\"code\":\"error\"}");
            }
        });
        idle(() -> json.get() != null);
        if (json.get() == null) {
            throw new AssertionError("no answer");
        }
        return com.google.gson.JsonParser.parseString(json.get()).getAsJsonObject();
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
