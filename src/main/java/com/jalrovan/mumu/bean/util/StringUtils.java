/*
 * Small string helpers: lowercase hex encoding of bytes, splitting at the first separator, and
 * blank checks.
 */
package com.jalrovan.mumu.bean.util;

import android.text.TextUtils;

public class StringUtils {
    private static char hexChars[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String bytesToHex(byte[] buf) {
        if (buf == null || buf.length <= 0) {
            return "";
        }

        int length = buf.length;
        char out[] = new char[length << 1];
        for (int i = 0, j = 0; i < length; i++) {
            // >>> works on the byte after promotion to int, and the 0x0f mask keeps only the high
            // nibble, so a negative byte such as (byte) 0xAB still gives "ab".
            out[j++] = hexChars[(buf[i] >>> 4) & 0x0f];
            out[j++] = hexChars[buf[i] & 0x0f];
        }

        return new String(out);
    }

    public static String[] splitOnce(String src, String split) {
        String items[] = null;

        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(split)) {
            return items;
        }

        // For example, "k=v=w" split on "=" gives ["k", "v=w"]; null is returned when either
        // argument is empty or the separator does not occur.
        int pos = src.indexOf(split);
        if (pos < 0 || pos >= src.length()) {
            return items;
        }

        items = new String[2];
        items[0] = src.substring(0, pos);
        items[1] = src.substring(pos + split.length());

        return items;
    }

    public static boolean isBlank(final String str) {
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim());
    }
}
