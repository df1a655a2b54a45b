/*
 * Status request parameters holding only the current area id, taken from manager.getAreaId() when
 * built.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class StatusParams extends LinkedHashMap {
    final PlaneGameManager manager;

    StatusParams(PlaneGameManager manager) {
        super();
        this.manager = manager;
        this.put("id", manager.getAreaId());
    }
}
