/*
 * Parses decimal strings into int or long, replacing any parse failure with 0 or a default the
 * caller supplies.
 */
package com.jalrovan.mumu.bean.util;

public class NumberUtils {
    /**
     * 将字符串转换成数字，如果解析出错，则返回0.
     */
    public static int parseInt(final String intStr) {
        return parseIntOrDefault(intStr, 0);
    }

    /**
     * 将字符串转换成数字，如果解析出错，则返回提交的默认数字.
     */
    public static int parseIntOrDefault(final String str, final int defaultValue) {
        int value = 0;
        try {
            // Null, empty, non-numeric or overflowing input, such as "3000000000" for an int,
            // throws and falls back to defaultValue.
            value = Integer.parseInt(str);
        } catch (Exception e) {
            value = defaultValue;
        }
        return value;
    }

    public static long parseLongOrDefault(String str, long defValue) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static long parseLong(String str) {
        return parseLongOrDefault(str, 0);
    }
}
