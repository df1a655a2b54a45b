package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Dynamics: the local and marked feeds, a person's dynamics, one dynamic and its comments,
 * publishing, sharing, deleting and puzzle rounds; and the dynamic or puzzle a screen opens next.
 */
public class DynamicManager extends BaseModule {
    private DynamicItem currentDynamic;
    private DynamicItem currentPuzzle;

    @Override
    public void initialize() {
    }

    /** The newest ps on a refresh, else the ps older than the divider; filter is a gender (0 or -1 all). */
    public void loadLocalDynamics(ResultListener callback, boolean refresh, int ps, int filter, long divider, List cursors) {
        loadFeed(ServerApi.dynamicLocal, callback, refresh, ps, filter, divider, cursors);
    }

    /** The same, of the people I marked. */
    public void loadMarkDynamics(ResultListener callback, boolean refresh, int ps, int filter, long divider, List cursors) {
        loadFeed(ServerApi.dynamicMark, callback, refresh, ps, filter, divider, cursors);
    }

    private void loadFeed(ServerApi api, ResultListener callback, boolean refresh, int ps, int filter, long divider, List cursors) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("refresh", refresh);
        params.put("ps", ps);
        params.put("filter", filter);
        params.put("divider", divider);
        params.put("cursors", cursors == null ? new JSONArray() : new JSONArray(cursors));
        fetchPostWithoutCache(api, params, null, callback);
    }

    /** My own dynamics from the cursor (an id; 0 for the newest). */
    public void loadFirstPage(ResultListener callback, long cursor) {
        loadPage(callback, 0, cursor);
    }

    /** A person's dynamics from the cursor (an id; 0 for the newest). */
    public void loadPage(ResultListener callback, long uid, long cursor) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        params.put("cursor", cursor);
        params.put("ps", 20);
        fetchPostWithoutCache(ServerApi.dynamicUser, params, null, callback);
    }

    public void requestDynamicDetail(ResultListener callback, long id) {
        fetchPostWithoutCache(ServerApi.getDynamiDetail, idParams(id), null, callback);
    }

    /** The ps comments after the one with id endid (0 from the first). */
    public void requestCommentList(ResultListener callback, int ps, int endid, long id) {
        Map<String, Object> params = idParams(id);
        params.put("ps", ps);
        params.put("endid", endid);
        fetchPostWithoutCache(ServerApi.getDynamicCommentList, params, null, callback);
    }

    public void comment(ResultListener callback, long id, String content) {
        Map<String, Object> params = idParams(id);
        params.put("content", content);
        fetchPostWithoutCache(ServerApi.dynamicComment, params, null, callback);
    }

    /** A post with the uploaded pictures (comma separated), text and place. */
    public void publish(ResultListener callback, String pics, String content, String place) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("type", 1);
        params.put("pics", pics);
        params.put("content", content);
        params.put("place", place);
        fetchPostWithoutCache(ServerApi.dynamicPublish, params, null, callback);
    }

    /** A puzzle of the uploaded picture. */
    public void publishPuzzle(ResultListener callback, String pic, String content, int difficulty) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("type", 2);
        params.put("pics", pic);
        params.put("content", content);
        params.put("difficulty", difficulty);
        fetchPostWithoutCache(ServerApi.dynamicPublish, params, null, callback);
    }

    /** type "sharedynamic" or "sharepuzzle". */
    public void shareContent(ResultListener callback, String type, long id) {
        Map<String, Object> params = idParams(id);
        params.put("type", type);
        fetchPostWithoutCache(ServerApi.dynamicShare, params, null, callback);
    }

    public void delete(ResultListener callback, long id) {
        fetchPostWithoutCache(ServerApi.dynamicDelete, idParams(id), null, callback);
    }

    /** A solved puzzle: the seconds it took and the board's order; the reply says how many it beat. */
    public void startPuzzleGame(ResultListener callback, long uid, long id, int time, int[] results, int difficulty) {
        Map<String, Object> params = idParams(id);
        params.put("uid", uid);
        params.put("time", time);
        params.put("result", toJson(results));
        params.put("difficulty", difficulty);
        fetchPostWithoutCache(ServerApi.puzzlePlay, params, null, callback);
    }

    private static String toJson(int[] values) {
        JSONArray array = new JSONArray();
        for (int v : values) array.put(v);
        return array.toString();
    }

    private static Map<String, Object> idParams(long id) {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("id", id);
        return params;
    }

    public DynamicItem getCurrentDynamic() {
        return currentDynamic;
    }

    public void setCurrentDynamic(DynamicItem item) {
        currentDynamic = item;
    }

    public DynamicItem getCurrentPuzzle() {
        return currentPuzzle;
    }

    public void setCurrentPuzzle(DynamicItem item) {
        currentPuzzle = item;
    }
}
