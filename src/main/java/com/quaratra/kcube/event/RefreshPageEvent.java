package com.quaratra.kcube.event;

/**
 * 登录/退出后刷新页面
 */
public class RefreshPageEvent {
}
