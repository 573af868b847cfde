/*
 * Replacement of ShareSDK (MobTech, cn.sharesdk), which no registry serves: a stand-in for a vendor
 * sign-in and sharing service that is not rebuilt here; it never contacts the vendor or the platforms.
 * A platform (QQ, Wechat, ...) that is never signed in: isAuthValid() is false, getDb() holds no user,
 * and showUser(..) answers the listener's onError(platform, ACTION_USER_INFOR, error) on the main thread:
 * sign-in is not available here.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        Throwable error = new UnsupportedOperationException(
                "sign-in with " + name + " is not available: ShareSDK is a stand-in here");
        new Handler(Looper.getMainLooper()).post(() -> target.onError(this, ACTION_USER_INFOR, error));
    }
}
