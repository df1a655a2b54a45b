/*
 * Parses one event: the top-level id, picture, style, title, tm and timeout, plus a "content"
 * object with a picture, text and a "buts" array of buttons. The raw button array is kept as
 * received. parseButtons copies cmd, tip and data from the button marked def into the item's own
 * fields, so callers can read the default action without walking the array.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONArray;
import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class EventItem extends JsonBean {
	private long id; 
	private String pic;
	private String style;
	private String title;
	private String tm;
	private String timeout;
	
	// 内容
	private String contentPic;
	private String contentText;
	/**
	 * The "buts" array as received, kept unparsed for callers through getButtons.
	 */
	private JSONArray buttons;
	
	// 默认
	private String cmd;
	/**
	 * Becomes true once a button with def true is seen, and otherwise stays false.
	 */
	private boolean def;
	private String tip;
	private String data;
	
	public String getPic() {
		return pic;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public void setButtons(JSONArray buttons) {
		this.buttons = buttons;
	}
	
	public void setDef(boolean def) {
		this.def = def;
	}
	
	public String getStyle() {
		return style;
	}
	public void setStyle(String style) {
		this.style = style;
	}
	
	/**
	 * 解析按钮信息
	 * 
	 * @param buttons
	 */
	public void parseButtons(JSONArray buttons) {
		// The array must be non-null and each element a JSON object, since optJSONObject yields
		// null for other elements and optBoolean on null throws. A later default button overwrites
		// an earlier one: with [{def:true,cmd:"a"},{def:true,cmd:"b"}], getCmd() returns "b".
		for (int i = 0; i < buttons.length(); i++) {
			JSONObject temp = buttons.optJSONObject(i);
			boolean def = temp.optBoolean("def");

			// Buttons without def leave the fields untouched, so with no default button cmd, tip
			// and data stay null.
			if (def) {				
				setCmd(temp.optString("cmd"));
				setDef(def);
				setTip(temp.optString("tip"));
				setData(temp.optString("data"));
			}
		}
	}
	
	public String getTm() {
		return tm;
	}
	
	public void setTm(String tm) {
		this.tm = tm;
	}
	
	public String getContentPic() {
		return contentPic;
	}
	public void setContentPic(String contentPic) {
		this.contentPic = contentPic;
	}
	public String getContentText() {
		return contentText;
	}
	public void setContentText(String contentText) {
		this.contentText = contentText;
	}
	public JSONArray getButtons() {
		return buttons;
	}
	
	
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	
	public String getCmd() {
		return cmd;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	
	public String getTip() {
		return tip;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	
	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}
	
	public String getTimeout() {
		return timeout;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	
	public String getData() {
		return data;
	}

	@Override
	public void parseJson(String json) {
		JSONObject obj = getJsonObject(json);
		// "content" must be present; otherwise optJSONObject returns null and the next line
		// throws.
		JSONObject content = obj.optJSONObject("content");
		
		setButtons(content.optJSONArray("buts"));
		// Runs before the remaining fields are read, so if "buts" is absent, optJSONArray gives
		// null, parseButtons throws and the id, title and the rest stay unset.
		parseButtons(getButtons());
		setContentPic(content.optString("pic"));
		setContentText(content.optString("text"));
		setId(obj.optLong("id"));
		setPic(obj.optString("pic"));
		setStyle(obj.optString("style"));
		setTitle(obj.optString("title"));
		setTm(obj.optString("tm"));
		setTimeout(obj.optString("timeout"));
	}
}
