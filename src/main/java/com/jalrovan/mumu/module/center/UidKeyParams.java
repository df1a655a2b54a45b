/*
 * Request parameter map holding a uid, boxed as Long, and a key string.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class UidKeyParams extends HashMap {
    final CenterManager owner;

    UidKeyParams(CenterManager outer, long uid, String key) {
        super();
        owner = outer;
        put("uid", Long.valueOf(uid));
        put("key", key);
    }
}
