/*
 * Builds a raw paging map holding the page number under "cur" and the page size under "ps", each
 * boxed.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class PagingParams extends HashMap {
    final CenterManager owner;

    PagingParams(CenterManager manager, int cur, int ps) {
        this.owner = manager;
        put("cur", Integer.valueOf(cur));
        put("ps", Integer.valueOf(ps));
    }
}
