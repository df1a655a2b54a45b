/*
 * Request parameters holding g_num, taken at construction from the room's team info through
 * getAreaId.
 */
package com.jalrovan.mumu.module.game.join;

import java.util.LinkedHashMap;

/**
 * 请求参数：当前队伍的房间号
 */
class GameNumParams extends LinkedHashMap {

    final PlaneGameManager room;

    GameNumParams(PlaneGameManager room) {
        this.room = room;
        put("g_num", room.getState().gameInfo.getTeamInfo().getAreaId());
    }
}
