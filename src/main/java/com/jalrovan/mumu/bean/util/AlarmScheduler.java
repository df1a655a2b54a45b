/*
 * Schedules a service to start repeatedly through AlarmManager: the first start comes one interval
 * after the call and later ones follow every interval. Any failure while scheduling is logged, not
 * thrown.
 */
package com.jalrovan.mumu.bean.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.Calendar;

public class AlarmScheduler {
    public static void startRepeatingService(Context context, Intent intent, long interval) {
        if (intent == null)
            return;

        try {
            Calendar calendar;
            calendar = Calendar.getInstance();
            // The first trigger uses wall-clock time; for example, an interval of 60000 fires one
            // minute from now, and RTC_WAKEUP wakes the device for it.
            long firstLaunchTime = calendar.getTimeInMillis() + interval;
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            manager.setRepeating(AlarmManager.RTC_WAKEUP, firstLaunchTime, interval, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }
}
