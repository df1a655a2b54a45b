/*
 * Request parameter map holding an id, boxed as Long, and a phone string.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class IdPhoneParams extends HashMap {
    final CenterManager owner;

    IdPhoneParams(CenterManager outer, long id, String phone) {
        super();
        owner = outer;
        put("id", Long.valueOf(id));
        put("phone", phone);
    }
}
