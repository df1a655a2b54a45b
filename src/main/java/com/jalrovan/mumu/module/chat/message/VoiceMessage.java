/*
 * Voice chat message whose content is its url, together with a length, moved to and from JSON. It
 * is built for sending from arguments, from a map whose content string holds url and length as
 * JSON, or from parse on raw JSON. toJson writes type, url, length, tm and customtype.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音消息
 */
public class VoiceMessage extends ChatMessage {

	private String url; // 语音地址
	private int length; // 语音长度
	private String extra;
	private String localPath;

	public VoiceMessage() {
	}

	/**
	 * 发送消息 非消息体转map解析
	 */
	public VoiceMessage(String sessionId, String messageId, String url, int length, String customType) {
		super(sessionId, messageId);
		setUrl(url);
		setLength(length);
		setType(MessageType.voice.toString());
		setCustomType(customType);
	}

	public VoiceMessage(String sessionId, Map<String, Object> map) {
		super(sessionId, map);
	}

	public String getUrl() {
		return url;
	}

	public int getLength() {
		return length;
	}

	public String getExtra() {
		return extra;
	}

	/**
	 * 消息体转map Json解析
	 * @param map
	 * @param msgType
	 */
	public VoiceMessage(Map<String, Object> map, String msgType) {
		super(map, msgType);
		String content = map.get("content") == null ? "" : map.get("content").toString();
		// setContent is overridden to set the url, so at this point url holds the raw content text
		// and the next lines replace it. If the text is not JSON, the catch leaves that raw text
		// as the url, and an absent content leaves "" as the url.
		setContent(content);

		try {
			JSONObject jsonObject = new JSONObject(content);
			setUrl(jsonObject.optString("url"));
			setLength(jsonObject.optInt("length"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public ChatMessage parse(String content) {
		super.parse(content);

		try {
			JSONObject jsonObject = new JSONObject(content);
			setType(jsonObject.optString("type"));
			setTime(parseTime(jsonObject.optString("tm")));
			setUrl(jsonObject.optString("url"));
			// optInt gives 0 when length is absent or not a number.
			setLength(jsonObject.optInt("length"));
			setCustomType(jsonObject.optString("customtype"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return this;
	}

	@Override
	public String toJson(ChatMessage message) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", message.getType());
			jsonObject.put("url", ((VoiceMessage) message).getUrl());
			jsonObject.put("length", ((VoiceMessage) message).getLength());
			// tm comes from this object while the other values come from the argument, which must
			// be a VoiceMessage or the cast throws.
			jsonObject.put("tm", getTime());
			jsonObject.put("customtype", message.getCustomType());
			return jsonObject.toString();
		} catch (JSONException e) {
			LogUtils.logThrowable(e);
			return null;
		}
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * A voice message's content is its url: the recorded file until it is uploaded.
	 */
	@Override
	public String getContent() {
		return getUrl();
	}

	@Override
	public void setContent(String content) {
		setUrl(content);
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	/**
	 * Writes the same field as setLength; no separate duration is kept.
	 */
	public void setDuration(int duration) {
		setLength(duration);
	}
}
