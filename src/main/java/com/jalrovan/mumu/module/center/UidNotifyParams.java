/*
 * Request parameter map holding a uid and a notify flag, boxed as Long and Boolean so the map
 * holds objects.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class UidNotifyParams extends HashMap {
    final CenterManager owner;

    UidNotifyParams(CenterManager outer, long uid, boolean notify) {
        super();
        owner = outer;
        put("uid", Long.valueOf(uid));
        put("notify", Boolean.valueOf(notify));
    }
}
