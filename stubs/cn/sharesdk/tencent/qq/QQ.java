/*
 * Replacement of ShareSDK (MobTech, cn.sharesdk), which no registry serves: a stand-in for a vendor
 * sign-in and sharing service that is not rebuilt here; it never contacts the vendor or the platforms.
 * The name of the QQ platform, for ShareSDK.getPlatform and OnekeyShare.setPlatform.
 */
package cn.sharesdk.tencent.qq;

public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
