/*
 * Request parameter map carrying only the uid, boxed as Long.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class UidParams extends HashMap {
    final CenterManager owner;

    UidParams(CenterManager outer, long uid) {
        super();
        owner = outer;
        put("uid", Long.valueOf(uid));
    }
}
