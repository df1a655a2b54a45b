/*
 * Single-field parameters for the match request; join is 0 to watch and 1 to play, as the
 * manager's callers pass.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class JoinMatchParams extends LinkedHashMap {
    final PlaneGameManager manager;

    JoinMatchParams(PlaneGameManager manager, int joinMatch) {
        super();
        this.manager = manager;
        this.put("join", joinMatch);
    }
}
