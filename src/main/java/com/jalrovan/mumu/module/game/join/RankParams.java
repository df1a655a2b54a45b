package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class RankParams extends LinkedHashMap {
    final PlaneGameManager manager;

    RankParams(PlaneGameManager manager) {
        super();
        this.manager = manager;
        // Rank type 1; see RankTypeParams for type 2.
        this.put("type", 1);
    }
}
