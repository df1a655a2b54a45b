package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class RankTypeParams extends LinkedHashMap {
    final PlaneGameManager manager;

    RankTypeParams(PlaneGameManager manager) {
        super();
        this.manager = manager;
        // Type 2, the all-ranks view.
        this.put("type", 2);
    }
}
