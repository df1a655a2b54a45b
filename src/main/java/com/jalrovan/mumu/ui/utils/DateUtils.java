package com.jalrovan.mumu.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Date and time texts for lists, chat and countdowns. Times are epoch milliseconds; server times
 * arrive as "yyyy-MM-dd HH:mm:ss" text.
 */
public class DateUtils {

    private static String pattern(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return pattern("yyyyMMddHHmmss", now());
    }

    public static String getTimestamp() {
        return String.valueOf(now());
    }

    public static String getDateSuffix() {
        return pattern("yyyyMMdd", now()) + "_";
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" text to milliseconds; 0 when it can't be read. */
    public static long parseTime(String text) {
        Calendar c = parseCalendar(text);
        return c == null ? 0 : c.getTimeInMillis();
    }

    public static Calendar parseCalendar(String text) {
        if (text == null) return null;
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat(p, Locale.CHINA).parse(text.trim()));
                return c;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** A number in text, or a date text, as milliseconds. */
    public static long toLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return parseTime(text);
        }
    }

    public static String formatDate(long time) {
        return pattern("yyyy-MM-dd", time);
    }

    /** month is 1-based. */
    public static String formatDate(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    public static String formatDateTime(long time) {
        return pattern("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatShortDateTime(long time) {
        return pattern("MM-dd HH:mm", time);
    }

    public static String formatLogTime(long time) {
        return pattern("yyyy-MM-dd HH:mm", time);
    }

    /** A server time text ("yyyy-MM-dd HH:mm:ss" or milliseconds) for a log row. */
    public static String formatLogTime(String time) {
        return formatLogTime(toLong(time));
    }

    public static String formatDay(long time) {
        return pattern("M月d日", time);
    }

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else the full date. */
    public static String formatChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) return pattern("yyyy-MM-dd HH:mm", time);
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) return pattern("HH:mm", time);
        if (days == 1) return "昨天 " + pattern("HH:mm", time);
        return pattern("MM-dd HH:mm", time);
    }

    /** How long ago: 刚刚, n分钟前, n小时前, n天前, then the date. */
    public static String formatRelativeTime(long time) {
        long minutes = (now() - time) / 60000L;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 30 * 24 * 60) return minutes / (24 * 60) + "天前";
        return formatDate(time);
    }

    public static String format(long time) {
        return formatRelativeTime(time);
    }

    public static String formatTime(long time) {
        return formatRelativeTime(time);
    }

    public static String formatTime(String time) {
        return formatRelativeTime(toLong(time));
    }

    public static String formatVisitTime(long time) {
        return formatRelativeTime(time);
    }

    /** Seconds split for a countdown: "mm" (only when there are minutes) and "ss", two digits each. */
    public static HashMap formatTime(int seconds) {
        HashMap map = new HashMap();
        if (seconds >= 60) map.put("mm", String.format(Locale.CHINA, "%02d", seconds / 60));
        map.put("ss", String.format(Locale.CHINA, "%02d", seconds % 60));
        return map;
    }

    /**
     * Seconds as "HH:mm:ss" (or "mm:ss" under an hour); parts, when given, gets days, hours,
     * minutes and seconds.
     */
    public static String formatCountdown(int seconds, int[] parts) {
        int d = seconds / 86400, h = seconds / 3600 % 24, m = seconds / 60 % 60, s = seconds % 60;
        if (parts != null && parts.length >= 4) {
            parts[0] = d;
            parts[1] = h;
            parts[2] = m;
            parts[3] = s;
        }
        return seconds >= 3600 ? String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
