package com.quaratra.kcube.base.http;

/**
 * 列表接口的回调，与 HttpBeanCallback 相同
 */
public abstract class HttpListBeanCallback extends HttpBeanCallback {
}
