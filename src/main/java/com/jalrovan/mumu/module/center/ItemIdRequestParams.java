/*
 * Builds a raw map holding an int id as a boxed Integer under the key "id".
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class ItemIdRequestParams extends HashMap {
    final CenterManager owner;

    ItemIdRequestParams(CenterManager manager, int id) {
        this.owner = manager;
        put("id", Integer.valueOf(id));
    }
}
