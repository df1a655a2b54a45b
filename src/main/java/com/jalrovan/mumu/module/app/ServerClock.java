/*
 * Keeps an offset in seconds between server and device time. syncServerTime takes the server time
 * in seconds: with the device at 1000 s and the server at 1030 s, now() returns device time plus
 * 30000 ms.
 */
package com.jalrovan.mumu.module.app;

import java.util.Calendar;

public class ServerClock {

    private static int serverTimeOffsetSecond = 0;

    public static Calendar now() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(c.getTimeInMillis() + serverTimeOffsetSecond * 1000);
        return c;
    }

    public static void syncServerTime(long serverTime) {
        if (serverTime > 0) {
            int currentLocalTime = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
            serverTimeOffsetSecond = (int)(serverTime - currentLocalTime);
        }
    }
}
