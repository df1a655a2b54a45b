/*
 * Turns the honesty part of a reply into a level and a list of HonestyItem, then broadcasts both
 * on the event bus as MT_Honesty_Change. parseHonesty does all the work; initialize does nothing.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.BaseModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信誉度模块
 */
public class HonestyResponse extends BaseModule {

    /**
     * 当前等级
     */
    private int nowLevel;

    /**
     * 信誉度列表
     */
    private ArrayList<HonestyItem> honestyList;

    @Override
    public void initialize() {

    }

    public void parseHonesty(final JSONObject jsonOb) {
        // A missing or null honesty key skips everything, including the event.
        if (!jsonOb.isNull("honesty")) {
            JSONObject honesty = new JSONObject();
            try {
                nowLevel = jsonOb.optInt("now_level");
                // If honesty is not an object, the exception is printed and the empty object
                // stays, so the event still fires with an empty list; now_level, read first,
                // defaults to 0.
                honesty = jsonOb.getJSONObject("honesty");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            honestyList = new ArrayList<>();
            Iterator<String> entries = honesty.keys();
            while (entries.hasNext()) {
                String entryName = entries.next();
                HonestyItem item = new HonestyItem();
                item.parseJson(honesty.optString(entryName));
                honestyList.add(item);
            }

            ValueHolder v = new ValueHolder();
            // Listeners receive a map with the keys now_level and honesty_list.
            Map map = new HashMap();
            map.put("now_level", nowLevel);
            map.put("honesty_list", honestyList);
            v.setValue(map);
            EventBus.getInstance().dispatch(EventType.MT_Honesty_Change, v);
        }
    }

}
