/*
 * Parses the "events" object of a response into a PageInfo whose items are EventItem objects,
 * through JsonBean's getPageInfo.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;
import com.jalrovan.mumu.bean.net.PageInfo;

public class EventsPage extends JsonBean {
	
	private PageInfo events;

	public PageInfo getEvents() {
		return events;
	}

	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		
		events=getPageInfo(obj.optJSONObject("events"), EventItem.class);
	}
	
}
