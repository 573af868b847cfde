/*
 * Replacement of ShareSDK (MobTech, cn.sharesdk), which no registry serves: a stand-in for a vendor
 * sign-in and sharing service that is not rebuilt here; it never contacts the vendor or the platforms.
 * The signed-in user's data of a platform: nobody is ever signed in, so every value is null and the
 * exported data is an empty JSON object.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    public String getTokenSecret() {
        return null;
    }

    public String exportData() {
        return "{}";
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
