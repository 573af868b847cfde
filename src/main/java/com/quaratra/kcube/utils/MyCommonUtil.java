package com.quaratra.kcube.utils;

/**
 * 通用文本处理：手机号中间四位打码
 */
public class MyCommonUtil {

    /** 13812341234 -> 138****1234; shorter text is returned as it is. */
    public static String hidePhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
