package com.jalrovan.mumu.ui.date;

import java.util.Calendar;

/**
 * A date's words: its weekday (周三) and its time of day (下午3:05).
 */
public class DateTextUtils {
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getWeekDay(Calendar c) {
        return WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getTimeText(Calendar c) {
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String part = hour < 6 ? "凌晨" : hour < 12 ? "上午" : hour < 13 ? "中午" : hour < 18 ? "下午" : "晚上";
        int h12 = hour > 12 ? hour - 12 : hour;
        return part + h12 + ":" + String.format("%02d", c.get(Calendar.MINUTE));
    }
}
