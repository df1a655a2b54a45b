/*
 * Builds a paging map with "cur" and "ps" entries; it is tied to the FendLogTask that creates it
 * rather than to a manager.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class FendLogPageParams extends HashMap {
    final FendLogTask owner;

    FendLogPageParams(FendLogTask task, int cur, int ps) {
        this.owner = task;
        put("cur", Integer.valueOf(cur));
        put("ps", Integer.valueOf(ps));
    }
}
