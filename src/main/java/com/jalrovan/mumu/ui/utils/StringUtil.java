package com.jalrovan.mumu.ui.utils;

/**
 * Text lengths as nicknames count them: a Chinese (or other wide) character counts two.
 */
public class StringUtil {

    public static int getLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
