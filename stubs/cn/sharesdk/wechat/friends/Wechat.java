/*
 * Replacement of ShareSDK (MobTech, cn.sharesdk), which no registry serves: a stand-in for a vendor
 * sign-in and sharing service that is not rebuilt here; it never contacts the vendor or the platforms.
 * The name of the Wechat platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
 */
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
