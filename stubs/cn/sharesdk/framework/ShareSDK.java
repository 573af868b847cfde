/*
 * Replacement of ShareSDK (MobTech, cn.sharesdk), which no registry serves: a stand-in for a vendor
 * sign-in and sharing service that is not rebuilt here; it never contacts the vendor or the platforms.
 * getPlatform returns a Platform whose sign-in (showUser) answers onError: not available.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
