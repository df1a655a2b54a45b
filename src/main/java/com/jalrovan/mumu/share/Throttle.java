/*
 * Rate-limits an action. tryAcquire grants when nothing was granted before or more than
 * intervalMillis have passed since the last grant, and only a grant restarts the window.
 */
package com.jalrovan.mumu.share;

import java.util.Calendar;

public class Throttle {
    private Calendar lastTime = null;

    public boolean tryAcquire(long intervalMillis) {
        boolean judge = true;
        Calendar c = Calendar.getInstance();
        // With an interval of 500, calls at 0, 300 and 501 ms give true, false, true.
        if (lastTime != null && c.getTime().getTime() - lastTime.getTime().getTime() <= intervalMillis) {
            judge = false;
        }
        if (judge) {
            lastTime = Calendar.getInstance();
        }

        return judge;
    }
}
