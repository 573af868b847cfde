/*
 * Formats amounts with grouping and two decimals. DecimalFormat rounds half-even by default, so
 * "2.345" becomes "2.34".
 */
package com.quaratra.praise.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额格式化：千分位分隔，保留两位小数（1234.5 → 1,234.50）
 */
public class PicSeparaUtils {

    /** 数字字符串格式化；不是数字时原样返回 */
    public static String formatToSepara(String amount) {
        try {
            return formatToSeparas(new BigDecimal(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    public static String formatToSeparas(BigDecimal amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }
}
