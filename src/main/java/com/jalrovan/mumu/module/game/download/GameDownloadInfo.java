/*
 * Describes one downloadable game package parsed from JSON: its name, version, package name,
 * download url, launcher and size text. The download listeners combine packageName and ver into
 * the download name, url selects the download, launcher is the file installIfNeeded installs, and
 * size is quoted in the dialog message.
 */
package com.jalrovan.mumu.module.game.download;

import com.jalrovan.mumu.bean.net.JsonBean;

import org.json.JSONObject;

public class GameDownloadInfo extends JsonBean {

	private String name = null;
	private int ver = 0;
	private String packageName = null;
	private String url = null;
	private String launcher = null;
	private String size = null;
	
	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLauncher() {
		return launcher;
	}

	public void setLauncher(String launcher) {
		this.launcher = launcher;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	@Override
	public void parseJson(String source) {
		JSONObject json = getJsonObject(source);
		setName(json.optString("name"));
		// A missing ver becomes 0 and missing text keys become empty strings rather than null.
		setVer(json.optInt("ver"));
		setPackageName(json.optString("package"));
		setUrl(json.optString("url"));
		setLauncher(json.optString("launcher"));
		setSize(json.optString("size"));
	}
	
}
