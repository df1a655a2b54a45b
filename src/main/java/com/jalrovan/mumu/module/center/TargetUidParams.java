/*
 * Builds a raw map holding the tUid value as a boxed Long under the key "t_uid".
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class TargetUidParams extends HashMap {
    final CenterManager owner;

    TargetUidParams(CenterManager manager, long tUid) {
        this.owner = manager;
        put("t_uid", Long.valueOf(tUid));
    }
}
