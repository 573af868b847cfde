/*
 * Replacement of ShareSDK's OnekeyShare (MobTech; the top-level package onekeyshare, as the app has it),
 * which no registry serves: a stand-in for a vendor share service that is not rebuilt here. It keeps the
 * share settings, shares nothing, and show(context) answers the callback's
 * onError(platform, Platform.ACTION_SHARE, error) on the main thread: sharing is not available here.
 */
package onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private String platform;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        PlatformActionListener target = callback;
        if (target == null) {
            return;
        }
        Platform on = platform == null ? null : ShareSDK.getPlatform(platform);
        Throwable error = new UnsupportedOperationException(
                "sharing is not available: ShareSDK's OnekeyShare is a stand-in here");
        new Handler(Looper.getMainLooper()).post(() -> target.onError(on, Platform.ACTION_SHARE, error));
    }
}
