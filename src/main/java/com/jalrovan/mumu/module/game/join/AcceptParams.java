/*
 * Parameters for the plain accept request. id is taken from manager.getAreaId() when the map is
 * built, and f_uid is the user id passed in.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class AcceptParams extends LinkedHashMap {
    final PlaneGameManager manager;

    AcceptParams(PlaneGameManager manager, long f_uid) {
        super();
        this.manager = manager;
        this.put("id", manager.getAreaId());
        this.put("f_uid", f_uid);
    }
}
