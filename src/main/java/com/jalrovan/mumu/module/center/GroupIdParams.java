/*
 * Builds a raw map holding the gid value as a boxed Long under the key "gid".
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class GroupIdParams extends HashMap {
    final CenterManager owner;

    GroupIdParams(CenterManager manager, long gid) {
        this.owner = manager;
        put("gid", Long.valueOf(gid));
    }
}
