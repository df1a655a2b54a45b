/*
 * Requests pages of activity awards from two server endpoints and hands each successful page to a
 * shared AwardHolder through the matching callback, which appends it to that holder's list.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityAwardModel extends BaseModule {

    public int pageCount = 0;
    public int gameType;
    private AwardHolder holder = new AwardHolder(this);

    @Override
    public void initialize() {

    }

    /**
     * Sends pageNum as cur with a fixed page size of 20; AwardListCallback appends a successful
     * reply to the holder's awardList, and the caller's listener is passed along as well.
     */
    public void requestAward(int pageNum, ResultListener listener) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cur", pageNum);
        params.put("ps", 20);
        request(ServerApi.reqActsAward, params, new AwardListCallback(this), listener);
    }

    public void requestAwardNew(int pageNum, ResultListener listener) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cur", pageNum);
        params.put("ps", 20);
        request(ServerApi.reqActsAwardNew, params, new AwardNewCallback(this), listener);
    }

    public AwardHolder getHolder() {
        return holder;
    }

}
