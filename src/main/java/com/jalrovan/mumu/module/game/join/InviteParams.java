/*
 * Parameters for inviting a teammate. The request carries the current area id, the invited uid,
 * the message time in seconds, the stored url, and is_global: 0 for a normal invite, 1 for a
 * global one.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class InviteParams extends LinkedHashMap {
    final PlaneGameManager manager;

    InviteParams(PlaneGameManager manager, int uid, int time, String url, int isGlobal) {
        super();
        this.manager = manager;
        this.put("id", manager.getAreaId());
        this.put("uid", uid);
        this.put("msg_tm", time);
        this.put("url", url);
        this.put("is_global", isGlobal);
    }
}
