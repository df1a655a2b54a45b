/*
 * Request parameter map pairing an id with an address id, both boxed as Long values.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class IdAddrParams extends HashMap {
    final CenterManager owner;

    IdAddrParams(CenterManager outer, long id, long addrid) {
        super();
        owner = outer;
        put("id", Long.valueOf(id));
        put("addrid", Long.valueOf(addrid));
    }
}
