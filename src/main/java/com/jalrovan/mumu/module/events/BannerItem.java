/*
 * Parses one banner: its picture, its text and a nested action. The action object's JSON text is
 * passed back through ActionInfo's parser. BannerList parses its "focus" array into these.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class BannerItem extends JsonBean{
	
	private ActionInfo action;
	private String pic;
	private String text;
	
	public ActionInfo getAction() {
		return action;
	}
	public void setAction(ActionInfo action) {
		this.action = action;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getPic() {
		return pic;
	}
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void parseJson(String json){
		JSONObject obj = getJsonObject(json);
			// The "action" object must be present: optJSONObject returns null for a missing or
			// non-object value, and toString on that throws.
			setAction(new ActionInfo(obj.optJSONObject("action").toString()));
			setPic(obj.optString("pic"));
			setText(obj.optString("text"));
	}
}
