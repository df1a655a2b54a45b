/*
 * Parses a server reply into two name lists: strings under "list" go to maleNames and those under
 * "list_female" go to femaleNames, in the order the reply gives them.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 男女昵称列表
 */
public class NameLists extends JsonBean {
    public List maleNames = new ArrayList();
    public List femaleNames = new ArrayList();

    @Override
    public void parseJson(String json) {
        JSONObject object = getJsonObject(json);

        // Neither array is null-checked, so the reply needs both keys as arrays, and each element
        // is cast to String.
        JSONArray array1 = object.optJSONArray("list");
        for (int i = 0; i < array1.length(); i++) {
            String name = (String) array1.opt(i);
            maleNames.add(name);
        }

        JSONArray array2 = object.optJSONArray("list_female");
        for (int i = 0; i < array2.length(); i++) {
            String name = (String) array2.opt(i);
            femaleNames.add(name);
        }

    }
}
