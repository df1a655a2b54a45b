package com.jalrovan.mumu.module.dynamic;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a person's dynamics, the picture their page shows on top, and whether more follow.
 */
public class DynamicListResult extends JsonBean {
    private List list = new ArrayList();
    private String imageUrl;
    private boolean more;

    @Override
    public void parseJson(String js) {
        JSONObject o = getJsonObject(js);
        list = getBaseDataList(o.optJSONArray("list"), DynamicItem.class);
        imageUrl = o.optString("img");
        more = o.optBoolean("more");
    }

    public List getList() {
        return list;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean hasMore() {
        return more;
    }
}
