package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.module.center.ProfileOptions;

/**
 * The zodiac sign of a birthday, and its index in ProfileOptions.zodiacSigns (0 白羊座 … 11 双鱼座),
 * the list MyAgeActivity shows it from.
 */
public class AgeStarUtils {

    private static final String[] SIGNS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month (January first) on which that month's second sign begins. */
    private static final int[] STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** month is 1-based. */
    public static String getZodiac(int month, int day) {
        int index = day >= STARTS[month - 1] ? month - 1 : (month + 10) % 12;
        return SIGNS[index];
    }

    public static int getStarIndex(String zodiac) {
        for (int i = 0; i < ProfileOptions.zodiacSigns.length; i++) {
            if (ProfileOptions.zodiacSigns[i].equals(zodiac)) return i;
        }
        return -1;
    }
}
