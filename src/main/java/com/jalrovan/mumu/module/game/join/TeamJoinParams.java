/*
 * Request parameters filled at construction with the room's area id under "id", followed by force.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

/**
 * 请求参数：区域 id，force 固定为 0
 */
class TeamJoinParams extends LinkedHashMap {

    final PlaneGameManager room;

    TeamJoinParams(PlaneGameManager room) {
        this.room = room;
        put("id", room.getAreaId());
        put("force", 0);
    }


}
