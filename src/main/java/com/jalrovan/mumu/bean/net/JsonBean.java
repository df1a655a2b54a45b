/*
 * Base for beans that fill themselves from JSON text through parseJson, with lenient parsing
 * helpers. Malformed or missing input turns into empty collections or objects instead of
 * exceptions, and getPageInfo builds a PageInfo from a reply's "pages" and "list" members.
 */
package com.jalrovan.mumu.bean.net;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBean {

    public abstract void parseJson(String js);

    /**
     * Each array element is read as a string and parsed into a fresh instance of cls made with its
     * no-argument constructor. An element that fails with one of the three caught exceptions is
     * left out, so the list can be shorter than the array. Null array or class gives an empty
     * list.
     */
    public List getBaseDataList(JSONArray array, Class cls) {
        List list = new ArrayList();
        if (array == null || cls == null)
            return list;
        for (int i = 0; i < array.length(); i++) {
            JsonBean jsons = null;
            try {
                jsons = (JsonBean) cls.newInstance();
                jsons.parseJson(array.getString(i));
                list.add(jsons);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    public JSONArray getJsonArray(String json) {
        JSONArray jsonArr;
        try {
            // A null string gives an empty array, and malformed JSON is logged and also gives an
            // empty array.
            jsonArr = json == null ? new JSONArray() : new JSONArray(json);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
            jsonArr = new JSONArray();
        }
        return jsonArr;
    }

    public JSONObject getJsonObject(String json) {
        try {
            // Null or empty text, or text that fails to parse, gives an empty JSONObject.
            if (!TextUtils.isEmpty(json))
                return new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

        return new JSONObject();
    }

    public Map getMap(JSONObject object) {
        Map tmp = new HashMap();
        if (object == null) return tmp;

        Iterator<String> iterator = object.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // optString turns every value, nested objects and arrays included, into its string
            // form.
            String value = object.optString(key);

            tmp.put(key, value);
        }

        return tmp;
    }

    public PageInfo getPageInfo(JSONObject object, Class cls) {
        PageInfo page = new PageInfo();
        // A null object, or a reply missing "pages" or "list", leaves the page at its defaults
        // with items null, and such a page fails isValid.
        if (object != null)
            page.parsePage(object.optJSONObject("pages"), object.optJSONArray("list"), cls);
        return page;
    }

}
