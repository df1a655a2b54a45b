package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a feed and the cursors (the ids it holds) that the next request sends back.
 */
public class DynamicPage extends JsonBean {
    private List list = new ArrayList();
    private ArrayList cursors = new ArrayList();

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        list = getBaseDataList(o.optJSONArray("list"), DynamicItem.class);
        JSONArray ids = o.optJSONArray("cursors");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            cursors.add(ids.optLong(i));
        }
    }

    public List getList() {
        return list;
    }

    public ArrayList getCursors() {
        return cursors;
    }
}
