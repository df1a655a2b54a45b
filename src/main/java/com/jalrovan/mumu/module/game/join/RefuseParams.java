package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class RefuseParams extends LinkedHashMap {
    final PlaneGameManager manager;

    RefuseParams(PlaneGameManager manager, int area_id, long f_uid) {
        super();
        this.manager = manager;
        // The area given by the caller, not the current state.
        this.put("id", area_id);
        this.put("f_uid", f_uid);
    }
}
