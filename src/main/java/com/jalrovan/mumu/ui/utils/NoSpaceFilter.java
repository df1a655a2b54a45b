/*
 * Input filter that removes space characters from inserted text.
 */
package com.jalrovan.mumu.ui.utils;

import android.text.InputFilter;
import android.text.Spanned;

class NoSpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        if (source.length() >= 1) {
            char[] chars = source.toString().toCharArray();
            // The buffer keeps the source's length, so the slots left after skipped spaces stay
            // '\0'.
            char[] unspace = new char[chars.length];

            int j = 0;
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] != ' ') {
                    unspace[j++] = chars[i];
                }
            }

            // trim drops those trailing '\0' slots, so "a b" becomes "ab\0" and then "ab".
            return String.valueOf(unspace).trim();
        }

        // Returning null keeps an empty source unchanged.
        return null;
    }
}
