/*
 * Builds a raw map that combines a type code under "type" with paging values under "cur" and "ps",
 * all as boxed Integers.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class TypedPageParams extends HashMap {
    final CenterManager owner;

    TypedPageParams(CenterManager manager, int type, int cur, int ps) {
        this.owner = manager;
        put("type", Integer.valueOf(type));
        put("cur", Integer.valueOf(cur));
        put("ps", Integer.valueOf(ps));
    }
}
