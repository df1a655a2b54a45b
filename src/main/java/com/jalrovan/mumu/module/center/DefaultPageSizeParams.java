/*
 * Builds a paging map like the other cur/ps maps, but fixes the page size at 20, so only the page
 * number varies.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class DefaultPageSizeParams extends HashMap {
    final CenterManager owner;

    DefaultPageSizeParams(CenterManager manager, int cur) {
        this.owner = manager;
        put("cur", Integer.valueOf(cur));
        put("ps", Integer.valueOf(20));
    }
}
