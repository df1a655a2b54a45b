/*
 * Parameters for buying a plane with coins; the map holds only the productid passed in.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class BuyPlaneParams extends LinkedHashMap {
    final PlaneGameManager manager;

    BuyPlaneParams(PlaneGameManager manager, int productid) {
        super();
        this.manager = manager;
        this.put("productid", productid);
    }
}
