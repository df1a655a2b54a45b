package com.jalrovan.mumu.module.account;

import com.jalrovan.mumu.bean.module.BaseModule;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request helpers for cowry and integrity endpoints plus shared list and map state for screens.
 */
public class IntegrityManager extends BaseModule {

    public ArrayList list = new ArrayList();
    public Map queryMap = new HashMap();
    public Map extraMap = new HashMap();

    @Override
    public void initialize() {
    }

    /** A page of the people I don't like. */
    public void requestDislikeList(int curPage, int pageSize, ResultListener listener) {
        Map map = new LinkedHashMap();
        map.put("cur", curPage);
        map.put("ps", pageSize);
        fetchPostWithoutCache(ServerApi.dislikeList, map, null, listener);
    }

    /** Takes a person off the list of people I don't like. */
    public void removeDislike(long uid, ResultListener listener) {
        Map map = new LinkedHashMap();
        map.put("uid", uid);
        fetchPostWithoutCache(ServerApi.delDislike, map, null, listener);
    }


    public void getCowryList(int state, int curPage, int pageSize, ResultListener listener) {
        Map map = new LinkedHashMap();
        // The state argument is sent under the key type.
        map.put("type",state);
        map.put("cur",curPage);
        map.put("ps",pageSize);
        fetchPostWithoutCache(ServerApi.cowryList,map,null,listener);
    }

    /** Every prize of mine, of either kind, a page at a time. */
    public void requestCowryList(int curPage, int pageSize, ResultListener listener) {
        Map map = new LinkedHashMap();
        map.put("cur",curPage);
        map.put("ps",pageSize);
        fetchPostWithoutCache(ServerApi.cowryList,map,null,listener);
    }

    /** A prize's delivery: its kind, state and where it went. */
    public void requestOrderInfo(long recordId, ResultListener listener) {
        getGiftLogistics(recordId, listener);
    }

    /** Where a mobile number is from and its carrier. */
    public void requestPhoneArea(String phone, ResultListener listener) {
        Map map = new LinkedHashMap();
        map.put("phone", phone);
        fetchPostWithoutCache(ServerApi.phoneArea, map, null, listener);
    }

    public void setQuestion(int type, String answer, ResultListener listener){
        Map map = new LinkedHashMap();
        // The type argument is sent as the question id.
        map.put("id",type);
        map.put("answer",answer);
        fetchPostWithoutCache(ServerApi.SetQuestion,map,null,listener);
    }

    public void getGiftLogistics(long recordId,ResultListener listener){
        Map map = new LinkedHashMap();
        map.put("id",recordId);
        fetchPostWithoutCache(ServerApi.cowryGifLogistics,map,null,listener);
    }

    public void getIntegrityLevel(ResultListener listener){
        LinkedHashMap map = new LinkedHashMap();
        fetchPostWithoutCache(ServerApi.getIntegrityLevel, (Map) map,null, listener);
    }

    public void setList(ArrayList list){
        // Clears the old list, unless it is the list passed in, before replacing it, so anyone
        // still holding the previous list sees it emptied.
        if (this.list != null && this.list != list){
            this.list.clear();
        }
        this.list = list;
    }

    public void setQueryMap(Map map) {
        queryMap = map;
    }

    public Map getQueryMap() {
        return queryMap;
    }

    public void getQuestion(long uid,ResultListener listener) {
        Map map = new LinkedHashMap();
        map.put("uid",uid);
        fetchPostWithoutCache(ServerApi.GetQuestion,map,null,listener);
    }

    public void getIntegrityDetail(ResultListener listener) {
        LinkedHashMap map = new LinkedHashMap();
        // Unlike the other calls here, this one goes through the cached fetchPost.
        fetchPost(ServerApi.getIntegrityDetail, (Map) map,null, listener);
    }

    public Map getExtraMap() {
        return extraMap;
    }

    public ArrayList getList(){
        return list;
    }

    // The names the certification and Q&A screens call for the requests and state above.

    public void requestIntegrityState(ResultListener listener) {
        getIntegrityDetail(listener);
    }

    public void request(ResultListener listener) {
        getIntegrityDetail(listener);
    }

    public void requestIntegrityLevel(ResultListener listener) {
        getIntegrityLevel(listener);
    }

    public void requestUserStatus(long uid, ResultListener listener) {
        getQuestion(uid, listener);
    }

    public void saveLoveAnswer(int id, String answer, ResultListener listener) {
        setQuestion(id, answer, listener);
    }

    /**
     * Screen state kept between requests, such as the "levelState" detail.
     */
    public Map getCache() {
        return extraMap;
    }

    public Map getStateCache() {
        return extraMap;
    }

    /**
     * The star levels' privileges, by level.
     */
    public void saveInfo(Map levelLists) {
        setQueryMap(levelLists);
    }

    public Map getLevelLists() {
        return queryMap;
    }

    /**
     * The dating questions last loaded.
     */
    public void saveInfo(ArrayList questions) {
        setList(questions);
    }

    public ArrayList getLoveQuestions() {
        return list;
    }

}
