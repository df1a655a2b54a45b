/*
 * Parameters for the no-partner list: the current area id, a gender filter, and a fixed first
 * request with cur 1 and ps 100.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class NoPartnerParams extends LinkedHashMap {
    final PlaneGameManager manager;

    NoPartnerParams(PlaneGameManager manager, int gender) {
        super();
        this.manager = manager;
        this.put("id", manager.getAreaId());
        this.put("gender", gender);
        this.put("cur", 1);
        this.put("ps", 100);
    }
}
