/*
 * Builds a raw map for a paged request: the page number goes under "cur" and the page size under
 * "ps", both as boxed Integers.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class PageRequestParams extends HashMap {
    final CenterManager owner;

    PageRequestParams(CenterManager manager, int cur, int ps) {
        this.owner = manager;
        put("cur", Integer.valueOf(cur));
        put("ps", Integer.valueOf(ps));
    }
}
