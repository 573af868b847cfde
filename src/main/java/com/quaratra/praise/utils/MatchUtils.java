/*
 * Checks that a string is eleven digits, starting with 1 and then 3–9.
 */
package com.quaratra.praise.utils;

/**
 * 格式校验
 */
public class MatchUtils {

    /** 大陆手机号 */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
