/*
 * Builds a raw map holding one long id, boxed as a Long, under the key "id".
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class IdLongRequestParams extends HashMap {
    final CenterManager owner;

    IdLongRequestParams(CenterManager manager, long id) {
        this.owner = manager;
        put("id", Long.valueOf(id));
    }
}
