/*
 * Parses a JSON array into a list of GameInfo entries through getBaseDataList, storing the result
 * as a raw ArrayList whose elements callers must cast.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 本地持有多个GameInfo
 */
public class GameList extends JsonBean {

    private ArrayList list;

    public ArrayList getList() {
        return list;
    }

    public void setList(ArrayList list) {
        this.list = list;
    }

    @Override
    public void parseJson(String source) {
        JSONArray array = getJsonArray(source);
        setList((ArrayList) getBaseDataList(array, GameInfo.class));
    }
}
