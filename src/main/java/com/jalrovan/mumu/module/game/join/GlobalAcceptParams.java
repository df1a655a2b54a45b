/*
 * Parameters for accepting a global invite, taking the area id from the invite rather than from
 * the manager's state.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class GlobalAcceptParams extends LinkedHashMap {
    final PlaneGameManager manager;

    GlobalAcceptParams(PlaneGameManager manager, int area_id, long f_uid) {
        super();
        this.manager = manager;
        this.put("id", area_id);
        this.put("f_uid", f_uid);
    }
}
