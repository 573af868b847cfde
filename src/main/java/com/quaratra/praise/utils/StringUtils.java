/*
 * Trims chosen characters from both ends of a string, and masks bank card numbers.
 */
package com.quaratra.praise.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 去掉 s 两端属于 chars 的字符 */
    public static String strip(String s, String chars) {
        if (s == null) {
            return null;
        }
        int start = 0;
        int end = s.length();
        // Example: strip("--ab-", "-") returns "ab"; if every character is in chars, start meets
        // end and the result is empty.
        while (start < end && chars.indexOf(s.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(start, end);
    }

    /** 银行卡号：只显示后四位 */
    public static String formatBankNum(String num) {
        if (num == null) {
            return "";
        }
        String digits = num.replace(" ", "");
        if (digits.length() <= 4) {
            return digits;
        }
        // Example: "1111 2222 3333 4444" gives "**** **** **** 4444"; the mask is always three
        // groups, whatever the length.
        return "**** **** **** " + digits.substring(digits.length() - 4);
    }
}
