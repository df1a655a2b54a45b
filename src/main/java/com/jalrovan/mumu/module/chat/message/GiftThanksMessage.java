/*
 * Gift thank-you chat message that reuses GiftMessage's fields and moves them to and from JSON. An
 * outgoing message is built from arguments with the current user as sender. An incoming one comes
 * either from a map whose content string holds the JSON or from parse on a raw JSON string. toJson
 * writes the same gift keys back out.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftThanksMessage extends GiftMessage implements Serializable {
	public GiftThanksMessage() {
	}

	/**
	 * 发送消息 非消息体转map解析
	 */
	public GiftThanksMessage(String sessionId, String messageId, String fromNickname, String toNickname, long giftRecordId, String giftName, String giftInfo, String giftImg) {
		setSessionId(sessionId);
		setMessageId(messageId);
		setFromUid(App.uid);
		setFromNickname(fromNickname);
		setToNickname(toNickname);
		// Outgoing thanks carry the record id and a gift id of 0.
		setGiftId(0);
		setGiftRecordId(giftRecordId);
		setGiftName(giftName);
		setGiftInfo(giftInfo);
		setGiftImg(giftImg);
		// Time comes from generateTime, type is fixed to thx_present and count is set to 1 through
		// defaultCount.
		setTime(generateTime());
		setType(MessageType.thx_present.toString());
		setCount(defaultCount());
	}
	
	public GiftThanksMessage(String sessionId, Map<String, Object> map) {
		super(sessionId,map);
	}
	
	/**
	 * 消息体转map Json解析
	 * @param map
	 * @param msgType
	 */
	public GiftThanksMessage(Map<String, Object> map, String msgType) {
		super(map, msgType);
		// A missing content becomes "", which new JSONObject rejects; the JSONException is only
		// printed, so the message keeps its content but gets no gift fields.
		String content = map.get("content") == null ? "" : map.get("content").toString();
		setContent(content);

		try {
			JSONObject jsonObject = new JSONObject(content);
			// optString and optLong give "" and 0 for absent keys, so a partial payload still
			// yields a message.
			setFromNickname(jsonObject.optString("f_nickname"));
			setToNickname(jsonObject.optString("t_nickname"));
			setGiftId(jsonObject.optLong("gift_id"));
			setGiftRecordId(jsonObject.optLong("gift_record_id"));
			setToUid(jsonObject.optLong("t_uid"));
			setGiftName(jsonObject.optString("gift_name"));
			setGiftInfo(jsonObject.optString("gift_info"));
			setGiftImg(jsonObject.optString("gift_img"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public ChatMessage parse(String content) {
		super.parse(content);

		// Unlike the map constructor, this also reads type and tm but does not read gift_info.
		try {
			JSONObject jsonObject = new JSONObject(content);
			setType(jsonObject.optString("type"));
			setFromNickname(jsonObject.optString("f_nickname"));
			setToNickname(jsonObject.optString("t_nickname"));
			setTime(parseTime(jsonObject.optString("tm")));
			setToUid(jsonObject.optLong("t_uid"));
			setGiftId(jsonObject.optLong("gift_id"));
			setGiftRecordId(jsonObject.optLong("gift_record_id"));
			setGiftName(jsonObject.optString("gift_name"));
			setGiftImg(jsonObject.optString("gift_img"));
		} catch (JSONException e) {
			e.printStackTrace();
			// A null result tells the caller the text was not JSON; fields already set by
			// super.parse stay on this object.
			return null;
		}
		return this;
	}

	/**
	 * The message passed in must be a GiftThanksMessage or the casts throw; tm comes from this object,
	 * not from the argument.
	 */
	@Override
	public String toJson(ChatMessage message) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", message.getType());
			jsonObject.put("f_nickname", ((GiftThanksMessage) message).getFromNickname());
			jsonObject.put("t_nickname", ((GiftThanksMessage) message).getToNickname());
			
			jsonObject.put("gift_id", ((GiftThanksMessage) message).getGiftId());
			jsonObject.put("gift_record_id", ((GiftThanksMessage) message).getGiftRecordId());
			jsonObject.put("gift_info", ((GiftThanksMessage) message).getGiftInfo());
			jsonObject.put("gift_name", ((GiftThanksMessage) message).getGiftName());
			jsonObject.put("gift_img", ((GiftThanksMessage) message).getGiftImg());
			
			jsonObject.put("tm", getTime());
			return jsonObject.toString();
		} catch (JSONException e) {
			LogUtils.logThrowable(e);
			return null;
		}
	}

	int defaultCount() {
		return 1;
	}
}
