/*
 * A single shared instance collects a host Activity and the share content through chained setters.
 * getSherDialog then shows a share sheet and hands the chosen platform to OnekeyShare. Calls must
 * come in order: setContext and setContent first, then getSherDialog. getSherDialog takes the
 * Activity and clears the field, so each setContext serves one dialog. Title, subtitle and URL are
 * joined into one text, and each result callback shows a toast on the UI thread.
 */
package com.quaratra.kcube.shre;

import android.app.Activity;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import onekeyshare.OnekeyShare;

/**
 * 分享：弹出分享面板（微信好友 / 朋友圈），用 OnekeyShare 分享设置好的内容并提示结果
 */
public class ShareUtils {

    /**
     * Eager singleton. Its fields are shared by all callers, so content set by one caller stays
     * until it is overwritten.
     */
    private static final ShareUtils INSTANCE = new ShareUtils();
    private Activity activity;
    private String title;
    private String subTitle;
    private String url;

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    public ShareUtils setContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** imageUrl is not shared: the OnekeyShare stand-in has no image-URL setting. */
    public ShareUtils setContent(String imageUrl, String title, String subTitle, String url) {
        this.title = title;
        this.subTitle = subTitle;
        this.url = url;
        return this;
    }

    /** Shows the share sheet: item 0 shares to a WeChat friend, item 1 to Moments. */
    public void getSherDialog() {
        final Activity host = activity;
        // Clearing the field stops the singleton holding the Activity after the dialog is built. A
        // later call without a new setContext returns early.
        activity = null;
        if (host == null || host.isFinishing()) {
            return;
        }
        final String text = join(title, subTitle, url);
        final String link = url;
        final CustomShareDialog dialog = new CustomShareDialog(host);
        dialog.setOnGridItemClickListener((parent, view, position, id) -> {
            // Any position other than 0 shares to Moments.
            share(host, position == 0 ? Wechat.NAME : WechatMoments.NAME, text, link);
            dialog.dismiss();
        });
        dialog.show();
    }

    private static void share(final Activity host, String platform, String text, String link) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platform);
        oks.setText(text);
        oks.setSiteUrl(link);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                // Posts the toast through runOnUiThread, so it runs on the main thread whichever
                // thread calls back.
                host.runOnUiThread(() -> ToastUtils.showToast(host, "分享成功"));
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                host.runOnUiThread(() -> ToastUtils.showToast(host, "分享失败"));
            }

            @Override
            public void onCancel(Platform p, int action) {
                host.runOnUiThread(() -> ToastUtils.showToast(host, "取消分享"));
            }
        });
        oks.show(host);
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                // Null or empty parts are skipped, and a newline goes only between kept parts. For
                // example, title "A", subTitle null and url "u" give "A\nu".
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        return text.toString();
    }
}
