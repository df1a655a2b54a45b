/*
 * Parses the reply to a pursuit action. Flag 1 gives a plain list of Pursuer from accept_list, and
 * any other flag gives a paged list of Pursuer from rec_list.
 */
package com.jalrovan.mumu.module.center.interaction;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PursuitResult extends JsonBean {

	int flag; //0:追求别人返回 1:接受追求返回
	PageInfo pageInfo;

	List list;

	public int getFlag() {
		return flag;
	}

	public PageInfo getPursuerPageInfo() {
		return pageInfo;
	}

	public List getList() {
		return list;
	}

	@Override
	public void parseJson(String jsonText) {
		JSONObject jsonObj = getJsonObject(jsonText);
		flag = jsonObj.optInt("flag");

		// Each parse sets only one of list and pageInfo; on a fresh object the other stays null.
		if (flag == 1) {
			JSONArray array = jsonObj.optJSONArray("accept_list");
			list = getBaseDataList(array, Pursuer.class);
		} else {
			JSONObject obj = jsonObj.optJSONObject("rec_list");
			pageInfo = getPageInfo(obj, Pursuer.class);
		}
	}

}
