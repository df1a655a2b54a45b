package com.jalrovan.mumu.module.center;

import java.util.HashMap;

/**
 * Request parameters carrying a user id under the key "uid".
 */
class UidParams extends HashMap {
    final CenterManager owner;

    UidParams(CenterManager manager, long uid) {
        this.owner = manager;
        put("uid", Long.valueOf(uid));
    }
}
