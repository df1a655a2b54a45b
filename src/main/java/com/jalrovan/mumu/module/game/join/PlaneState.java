/*
 * Mutable game state shared by PlaneGameManager and its callbacks. It holds the current area and
 * room data, plane details, cached user pages, the pursuer uid and invite inputs. Callbacks write
 * these public fields after server responses, and parameter builders read them when requests are
 * made.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.game.bean.ChatHistory;
import com.jalrovan.mumu.module.game.bean.GameDetail;
import com.jalrovan.mumu.module.game.bean.GameRoom;

import java.util.HashMap;

public class PlaneState {
    final PlaneGameManager manager;
    /**
     * Starts at 0; no code here changes it.
     */
    public int state;
    public GameDetail planeInfo;
    /**
     * Besides room data, its onlineNum holds the current area id, which PlaneGameManager.getAreaId
     * reads.
     */
    public GameRoom gameInfo;
    public PagedList userCache;
    public ChatHistory rankInfo;
    public boolean pursuing;
    public String pendingTag;
    /**
     * Set by syncPursuer and sent as pursue_uid by AreaUserParams; 0 means no pursuer.
     */
    public long pursuerUid;
    public PagedList mapCache;
    /**
     * Divided by 1000 in inviteTeam before being sent as msg_tm; 0 until assigned, since the
     * constructor leaves it unset.
     */
    public int msgTime;
    public String url;
    public HashMap cache;
    /**
     * The round's game id from plane_begin, handed to the game package by get_game.
     */
    public String gameId;
    public int gameType;
    /**
     * Created at declaration, unlike the fields set in the constructor. gameId, gameType, msgTime
     * and url start as null or 0.
     */
    public PagedList plazaUsers = new PagedList();

    public PlaneState(final PlaneGameManager manager) {
        this.manager = manager;
        this.state = 0;
        this.planeInfo = new GameDetail();
        this.gameInfo = new GameRoom();
        this.userCache = new PagedList();
        this.rankInfo = new ChatHistory();
        this.pursuing = false;
        this.pendingTag = null;
        this.pursuerUid = 0L;
        this.mapCache = new PagedList();
        this.cache = new HashMap();
    }

    /**
     * Empties only the cache map; userCache, mapCache, plazaUsers and the game objects are left as
     * they are.
     */
    public void clearCache() {
        cache.clear();
    }
}
