/*
 * Models a gift sent from one user to another, with the gift's id, name, image, description and
 * the record id of the giving. It is built in one of three ways: by the sending constructor, from
 * a server map whose content field holds a JSON object, or by parse on a stored JSON string.
 * toJson writes the flat JSON object that parse reads back. The receiver's uid lives in the base
 * class and is exposed again by getUid.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物消息体
 */
public class GiftMessage extends ChatMessage implements Serializable {

    /**
     * Set only by the sending constructor. Neither toJson nor parse carries it, so it is 0 on a
     * parsed message.
     */
    private int count;
    private long giftId;
    /**
     * The sending constructor does not set this, so such a message keeps 0 here until a parsed or
     * mapped copy supplies gift_record_id.
     */
    private long giftRecordId;
    private String fromNickname;
    private String toNickname;
    private String giftName;
    private String giftInfo;
    private String giftImg;

    public GiftMessage() {
    }

    public GiftMessage(int count, String fromNickname, String toNickname, String from, String to,
                long giftId, String giftName, String giftInfo, String giftImg) {
        super(from, to);
        setCount(count);
        setFromNickname(fromNickname);
        setToNickname(toNickname);
        setGiftId(giftId);
        setGiftName(giftName);
        setGiftInfo(giftInfo);
        setGiftImg(giftImg);
        setType(MessageType.give_present.toString());
    }

    public GiftMessage(String toLastMsgID, Map params) {
        super(toLastMsgID, params);
    }

    /**
     * The map's content value is kept raw as the content JSON before parsing, and a missing value
     * becomes the empty string. An empty or malformed string throws JSONException, which is
     * printed, and the gift fields are then not set. The keys read here match those toJson writes,
     * with t_uid going to the receiver uid.
     */
    public GiftMessage(Map params, String toMsgID) {
        super(params, toMsgID);
        String jsonStr = params.get("content") != null ? params.get("content").toString() : "";
        setContentJson(jsonStr);

        try {
            JSONObject jobContent = new JSONObject(jsonStr);
            setFromNickname(jobContent.optString("f_nickname"));
            setToNickname(jobContent.optString("t_nickname"));
            setGiftId(jobContent.optLong("gift_id"));
            setGiftRecordId(jobContent.optLong("gift_record_id"));
            setReceiverUid(jobContent.optLong("t_uid"));
            setGiftName(jobContent.optString("gift_name"));
            setGiftInfo(jobContent.optString("gift_info"));
            setGiftImg(jobContent.optString("gift_img"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getCount() {
        return count;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public String getGiftImg() {
        return giftImg;
    }


    public long getGiftRecordId() {
        return giftRecordId;
    }

    /**
     * Unlike toJson, this does not read gift_info, so the info is lost
     * after a toJson then parse cycle.
     */
    @Override
    public ChatMessage parse(String json) {
        super.parse(json);
        try {
            JSONObject jobString = new JSONObject(json);
            setType(jobString.optString("type"));
            setFromNickname(jobString.optString("f_nickname"));
            setToNickname(jobString.optString("t_nickname"));
            // tm is read as a string and converted by parseTime, while toJson writes it from
            // getTime.
            setTime(parseTime(jobString.optString("tm")));
            setGiftRecordId(jobString.optLong("gift_record_id"));
            setReceiverUid(jobString.optLong("t_uid"));
            setGiftId(jobString.optLong("gift_id"));
            setGiftName(jobString.optString("gift_name"));
            setGiftImg(jobString.optString("gift_img"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * Every field except type and t_uid is read through a cast to GiftMessage, so the argument
     * must be a GiftMessage or a ClassCastException is thrown. tm comes from this instance rather
     * than from the argument. A JSONException is logged and null is returned.
     */
    @Override
    public String toJson(ChatMessage chatMessage) {
        JSONObject job = new JSONObject();
        try {
            job.put("type", chatMessage.getType());
            job.put("f_nickname", ((GiftMessage) chatMessage).getFromNickname());
            job.put("t_nickname", ((GiftMessage) chatMessage).getToNickname());
            job.put("gift_id", ((GiftMessage) chatMessage).getGiftId());
            job.put("gift_record_id", ((GiftMessage) chatMessage).getGiftRecordId());
            job.put("t_uid", chatMessage.getReceiverUid());
            job.put("gift_info", ((GiftMessage) chatMessage).getGiftInfo());
            job.put("gift_name", ((GiftMessage) chatMessage).getGiftName());
            job.put("gift_img", ((GiftMessage) chatMessage).getGiftImg());

            job.put("tm", getTime());
            return job.toString();
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }


    public void setGiftRecordId(long giftRecordId) {
        this.giftRecordId = giftRecordId;
    }


    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftInfo(String giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    /**
     * getGid and getGiftTime are plain aliases of getGiftId and getTime.
     */
    public long getGid() {
        return getGiftId();
    }

    public long getGiftTime() {
        return getTime();
    }

    /**
     * The receiver of the gift, the one who may thank for it.
     */
    public long getUid() {
        return getReceiverUid();
    }
}
