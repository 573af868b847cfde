/*
 * Replacement of ShareSDK (MobTech, cn.sharesdk), which no registry serves: a stand-in for a vendor
 * sign-in and sharing service that is not rebuilt here; it never contacts the vendor or the platforms.
 * The listener of a sign-in or share; the stand-in only ever calls onError (not available here).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
