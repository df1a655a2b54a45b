package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class ReadyParams extends LinkedHashMap {
    final PlaneGameManager manager;

    ReadyParams(PlaneGameManager manager, int ready) {
        super();
        this.manager = manager;
        // The ready flag is passed straight through from readyGame.
        this.put("ready", ready);
    }
}
