/*
 * Parameters for choosing a plane: area_id is the manager's current area id and flag is the chosen
 * value.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class AreaParams extends LinkedHashMap {
    final PlaneGameManager manager;

    AreaParams(PlaneGameManager manager, int flag) {
        super();
        this.manager = manager;
        this.put("area_id", manager.getAreaId());
        this.put("flag", flag);
    }
}
