/*
 * Removes every character in the range U+4E00 to U+9FA5 from a string with one regex replaceAll,
 * keeping all other characters.
 */
package com.jalrovan.mumu.ui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 过滤所有中文字符.
     */
    public static String removeChineseChars(String msg) {
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(msg);
        return m.replaceAll("");
    }

}
