/*
 * Wraps a long id in a raw map under the key "id" as a boxed Long.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class IdParams extends HashMap {
    final CenterManager owner;

    IdParams(CenterManager manager, long id) {
        this.owner = manager;
        put("id", Long.valueOf(id));
    }
}
