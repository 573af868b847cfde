/*
 * Keeps the login id and other user values in the private SharedPreferences file kcube_user,
 * behind a lazily created singleton. A non-empty uid is what counts as logged in. Every accessor
 * reopens the preferences through sp(), and every write uses apply, so it returns before the value
 * reaches disk.
 */
package com.quaratra.kcube.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaratra.kcube.base.MyApplication;

/**
 * 登录状态与用户数据 (SharedPreferences)
 */
public class UserUtils {

    /**
     * Keys that logOut clears; latitude, longitude and isFirstDirect are not listed, so they
     * survive a logout.
     */
    private static final String[] USER_KEYS = {"uid", "tel", "payType", "payOrder", "action", "flag", "storeEnter"};
    private static UserUtils instance;

    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("kcube_user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // getUid defaults to the empty string, so a missing uid and an empty uid both mean logged
        // out.
        return !TextUtils.isEmpty(getUid());
    }

    public String getUid() {
        return sp().getString("uid", "");
    }

    public void saveUid(String uid) {
        sp().edit().putString("uid", uid).apply();
    }

    public void logOut() {
        SharedPreferences.Editor editor = sp().edit();
        // All removals go into one editor and are applied together.
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public String getLatitude() {
        // Defaults to null, unlike uid and tel, so callers must handle a missing location.
        return sp().getString("latitude", null);
    }

    public void saveLatitude(String latitude) {
        sp().edit().putString("latitude", latitude).apply();
    }

    public String getLongitude() {
        return sp().getString("longitude", null);
    }

    public void saveLongitude(String longitude) {
        sp().edit().putString("longitude", longitude).apply();
    }

    public String getTel() {
        return sp().getString("tel", "");
    }

    public void saveTel(String tel) {
        sp().edit().putString("tel", tel).apply();
    }

    public void savePayType(String payType) {
        sp().edit().putString("payType", payType).apply();
    }

    public String getPayOrder() {
        return sp().getString("payOrder", null);
    }

    public String getAction() {
        return sp().getString("action", null);
    }

    public void setAction(String action) {
        sp().edit().putString("action", action).apply();
    }

    public String getFlag() {
        return sp().getString("flag", null);
    }

    public void setFlag(String flag) {
        sp().edit().putString("flag", flag).apply();
    }

    public void setStoreEnter(boolean storeEnter) {
        sp().edit().putBoolean("storeEnter", storeEnter).apply();
    }

    public boolean getIsFirstDirect() {
        // Stays true until saveIsFirstDirect(false) is stored, because the default is true.
        return sp().getBoolean("isFirstDirect", true);
    }

    public void saveIsFirstDirect(boolean isFirstDirect) {
        sp().edit().putBoolean("isFirstDirect", isFirstDirect).apply();
    }
}
