package com.quaratra.kcube.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信回调页（登录、分享），由 ShareSDK 的 WechatHandlerActivity 处理
 */
public class WXEntryActivity extends WechatHandlerActivity {
}
