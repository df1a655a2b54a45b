/*
 * Carries a notice that an earlier chat message is withdrawn, keyed by that message's id. The
 * sending constructor fills the base fields with the current user and the current time. parse
 * reads an incoming notice, and toJson hands the output to the base class.
 */
package com.jalrovan.mumu.module.chat.message;

import com.jalrovan.mumu.module.app.App;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteMessage extends ChatMessage implements
        Serializable {

    private long deleteMsgid;

    /**
     * A delete notice as it arrives: parse reads it.
     */
    public DeleteMessage() {
    }

    /**
     * The deleted message's id is also used as this notice's own message id.
     */
    public DeleteMessage(String to, String content, long deleteMsgid) {
        super();
        setChannelId(to);
        setToId(content);
        setSenderUid(App.uid);
        setTime(getCurrentTime());
        setType(MessageType.del_msg.toString());
        setDeleteMsgid(deleteMsgid);
        setMsgId(deleteMsgid);
    }

    public long getDeleteMsgid() {
        return deleteMsgid;
    }

    @Override
    public ChatMessage parse(String json) {
        super.parse(json);
        try {
            JSONObject job_extra = new JSONObject(json);
            // optLong gives 0 when deleteMsgid is absent. The method returns null only when json
            // is not a JSON object.
            setDeleteMsgid(job_extra.optLong("deleteMsgid"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return this;
    }

    @Override
    public String toJson(ChatMessage chatMessage) {
        return super.toJson(chatMessage);
    }

    public void setDeleteMsgid(long deleteMsgid) {
        this.deleteMsgid = deleteMsgid;
    }
}
