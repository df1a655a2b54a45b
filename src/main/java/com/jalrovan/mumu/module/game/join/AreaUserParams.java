/*
 * Parameters for entering an area. id carries the flag itself, and pursue_uid is whatever
 * syncPursuer last stored, which is 0 when not pursuing.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class AreaUserParams extends LinkedHashMap {
    final PlaneGameManager manager;

    AreaUserParams(PlaneGameManager manager, int flag) {
        super();
        this.manager = manager;
        this.put("id", flag);
        this.put("pursue_uid", manager.getState().pursuerUid);
    }
}
