/*
 * Parses the per-level allowance lists into a map from level number to a list of IntegrityItem,
 * which the activity turns into one page per level.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 各层次开放权限
 *
 */
public class IntegrityLevelsResponse extends JsonBean {

	/**
	 * Keys are Integer levels boxed from optInt; values are ArrayLists of IntegrityItem. A level
	 * that appears twice keeps only the later list.
	 */
	public Map levelLists = new HashMap();

	public Map getLevelLists() {
		return levelLists;
	}

	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		JSONArray array = obj.optJSONArray("honestylist");
		// Expects honestylist and each entry's list array to be present; a missing Name or Tips
		// becomes an empty string and a missing Num becomes 0.
		for (int i = 0; i < array.length(); i++) {
			JSONObject subJsObj = (JSONObject) array.opt(i);
			JSONArray subJsArr = subJsObj.optJSONArray("list");
			int level = subJsObj.optInt("level");
			ArrayList levels = new ArrayList();
			for (int j = 0; j < subJsArr.length(); j++) {
				IntegrityItem item = new IntegrityItem();
				JSONObject levelObj = (JSONObject) subJsArr.opt(j);
				item.setName(levelObj.optString("Name"));
				item.setNum(levelObj.optInt("Num"));
				item.setTips(levelObj.optString("Tips"));
				levels.add(item);
			}
			levelLists.put(level, levels);
			
		}
		
	}

	/**
	 * Returns the same map as getLevelLists.
	 */
	public Map getInfo() {
		return levelLists;
	}
}
