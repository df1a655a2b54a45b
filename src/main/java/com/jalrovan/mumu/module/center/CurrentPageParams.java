/*
 * Builds a raw map with the page number under "cur" and the page size under "ps", both boxed
 * Integers.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class CurrentPageParams extends HashMap {
    final CenterManager owner;

    CurrentPageParams(CenterManager manager, int cur, int ps) {
        this.owner = manager;
        put("cur", Integer.valueOf(cur));
        put("ps", Integer.valueOf(ps));
    }
}
