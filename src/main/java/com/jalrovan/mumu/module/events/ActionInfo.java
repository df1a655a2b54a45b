/*
 * Parses an action into its cmd and data strings. The constructor parses at once, so every
 * instance is built from a JSON string; BannerItem creates one from its "action" object.
 */
package com.jalrovan.mumu.module.events;

import org.json.JSONObject;

import com.jalrovan.mumu.bean.net.JsonBean;

public class ActionInfo extends JsonBean {
	public ActionInfo(String json) {
		parseJson(json);
	}

	private String cmd;
	private String data;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public void parseJson(String json) {
		JSONObject object = getJsonObject(json);

		setCmd(object.optString("cmd"));
		// Read as a string, so a nested object or array under "data" is kept as its JSON text.
		setData(object.optString("data"));
	}
}
