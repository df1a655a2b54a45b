package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Notices about my dynamics, newest first: comments (type 0) and the rest (type 1, puzzles
 * solved); and when the newest comment notice I read arrived.
 */
public class MessageManager extends BaseModule {
    private long lastUpdateTime;

    @Override
    public void initialize() {
    }

    public void requestMessages(ResultListener callback) {
        requestMoreMessages(0, 20, callback);
    }

    public void requestOtherMessages(ResultListener callback) {
        requestMoreOtherMessages(0, 20, callback);
    }

    public void requestMoreMessages(int offset, int ps, ResultListener callback) {
        request(0, offset, ps, callback);
    }

    public void requestMoreOtherMessages(int offset, int ps, ResultListener callback) {
        request(1, offset, ps, callback);
    }

    private void request(int type, int offset, int ps, ResultListener callback) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("type", type);
        params.put("offset", offset);
        params.put("ps", ps);
        fetchPostWithoutCache(ServerApi.dynamicMessages, params, null, callback);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long time) {
        lastUpdateTime = Math.max(lastUpdateTime, time);
    }
}
