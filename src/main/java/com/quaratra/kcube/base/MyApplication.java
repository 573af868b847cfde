/*
 * Process-wide setup that runs once at start. It stores the application for static access,
 * initialises the toast utility, creates the WeChat API and registers it with WX_APP_ID, and
 * tracks the live activities. The whole app shares its static fields.
 */
package com.quaratra.kcube.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quaratra.praise.common_util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Stack;

/**
 * 应用入口：全局 Context、打开的页面栈、微信 API
 */
public class MyApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Null until onCreate runs.
     */
    private static MyApplication context;
    /** 打开着的页面 */
    public static Stack<Activity> atyStack = new Stack<>();
    /**
     * Created and registered in onCreate, and null before that.
     */
    public static IWXAPI mWxApi;
    /** 首页页签需要重建 */
    public static boolean isRefesh = true;
    public static ToastUtils instant = ToastUtils.instant();

    public static MyApplication getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        ToastUtils.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mWxApi.registerApp(WX_APP_ID);
        // Each activity of the process is pushed on create and removed on destroy, so atyStack
        // holds the live activities in creation order.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                atyStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove finds the instance wherever it sits in the stack, not only at the top.
                atyStack.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
