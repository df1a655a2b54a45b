/*
 * Paging parameters for the game users list: cur is the requested page and ps is fixed at 20.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

class GamesUsersParams extends LinkedHashMap {
    final DelayedLoadTask task;

    GamesUsersParams(DelayedLoadTask task, int page) {
        super();
        this.task = task;
        this.put("cur", page);
        this.put("ps", 20);
    }
}
