package com.jalrovan.mumu.ui.utils;

import java.util.Calendar;

/**
 * The date helpers under the name the dynamic screens use.
 */
public class DateUtil extends DateUtils {

    /** A date text, or milliseconds, as a Calendar; now when it can't be read. */
    public static Calendar toCalendar(String text) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(toLong(text));
        return c;
    }
}
