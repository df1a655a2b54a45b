/*
 * Represents a greeting one user sends to another, carrying the sender's nickname and both uids.
 * The nickname setter also writes the base content, so any code that shows content shows the
 * nickname. parse and toJson use a flat JSON object with type, f_nickname, f_uid, t_uid and tm.
 * The two hint builders give the sender's and the receiver's text for the greeting.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.app.App;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SayHelloMessage extends ChatMessage {

    private long fromUid, toUid;
    private String fromNickname;

    public SayHelloMessage() {

    }

    /**
     * sendMsg is used both as the target id and, parsed as a number, as toUid, so it must be the
     * receiver's uid in text form. The current user is both the sender and fromUid.
     */
    public SayHelloMessage(String sendMsg, long sendMsgID, String nickName) {
        // The cast types the null, so a String-taking setChannelId is chosen.
        setChannelId((String) null);
        setToId(sendMsg);
        setSenderUid(App.uid);
        setTime(getCurrentTime());
        setType(MessageType.say_hello.toString());
        setMsgId(sendMsgID);
        setFromNickname(nickName);
        setFromUid(App.uid);
        setToUid(NumberUtils.parseLong(sendMsg));
    }

    public SayHelloMessage(String toLastMsgID, Map params) {
        super(toLastMsgID, params);
    }

    public SayHelloMessage(Map params, String toMsgID) {
        super(params, toMsgID);
        String jsonStr = params.get("content") != null ? params.get("content").toString() : "";
        setContentJson(jsonStr);
        try {
            JSONObject contentJson = new JSONObject(jsonStr);
            setFromNickname(contentJson.optString("f_nickname"));
            setFromUid(contentJson.optLong("f_uid"));
            setToUid(contentJson.optLong("t_uid"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    public String getFromNickname() {
        return fromNickname;
    }

    @Override
    public ChatMessage parse(String json) {
        super.parse(json);
        try {
            JSONObject jobString = new JSONObject(json);
            setType(jobString.optString("type"));
            setFromNickname(jobString.optString("f_nickname"));
            setFromUid(jobString.optLong("f_uid"));
            setToUid(jobString.optLong("t_uid"));
            setTime(parseTime(jobString.optString("tm")));
            setContentJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    /**
     * f_uid and t_uid come from the base sender and receiver uids, not from fromUid and toUid,
     * while parse stores them into fromUid and toUid.
     */
    @Override
    public String toJson(ChatMessage chatMessage) {
        JSONObject job = new JSONObject();
        try {
            job.put("type", chatMessage.getType());
            job.put("f_nickname", ((SayHelloMessage) chatMessage).getFromNickname());
            job.put("f_uid", chatMessage.getSenderUid());
            job.put("t_uid", chatMessage.getReceiverUid());
            job.put("tm", this.getTime());
            return job.toString();
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return null;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
        setContent(fromNickname);
    }

    // 发送者界面
    public String buildSenderHint(String name) {
        // The template comes from the message module with a built-in fallback, and every %s is
        // replaced literally by name. A null name throws NullPointerException.
        return ModuleHub.getMessageModule().getString("msg_template", "msg_hi_sender", "你觉得%s很赞，给TA打了个招呼~").replace("%s", name);
    }

    // 接收者界面
    public String buildReceiverHint(String name) {
        return ModuleHub.getMessageModule().getString("msg_template", "msg_hi_receiver", "%s觉得你很赞，给你打了个招呼~").replace("%s", name);
    }

}
