/*
 * Handler for voice messages. parseData reads the url, length, target and sequence from the
 * payload and derives sessionId from target with DateUtils.toLong. execute routes by title: a
 * title starting with "topic_" fetches the sender's profile for VoiceCallback, any other non-empty
 * title does nothing, and a null or empty title counts as a private message handled by
 * ChatCallback.
 */
package com.jalrovan.mumu.module.notify;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceHandler extends MessageHandler {
    /**
     * 语音存放地址
     */
    private String url;
    /**
     * 语音时长
     */
    private int length;
    /**
     * 来源标识
     */
    String target;

    /**
     * 会话ID
     */
    long sessionId;
    /**
     * 语音话题的ID.
     */
    long sequence;


    public void setLength(int length) {
        this.length = length;
    }

    /**
     * 解析语音消息数据.
     */
    @Override
    public void parseData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            setUrl(jsonObject.optString("url"));
            setLength(jsonObject.optInt("length"));
            target = jsonObject.optString("");
            sessionId = DateUtils.toLong(target);
            sequence = jsonObject.optLong("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 处理语音消息：有标题时按话题消息处理，否则按私信消息处理.
     */
    @Override
    public void execute() {
        if (hasTarget()) {
            if (getTitle().startsWith("topic_")) {
                ModuleHub.getPrivilegeModule().getUserDetail(getUid(), new VoiceCallback(this));
            }
        } else {
            // The unread count is raised before it is read, so the count handed to ChatCallback
            // includes this message.
            ModuleHub.getNoticeModule().addUnread(String.valueOf(getUid()));
            int count = ModuleHub.getNoticeModule().getUnreadCount();
            int contactCount = ModuleHub.getNoticeModule().getContactCount();
            ModuleHub.getPrivilegeModule().getUserDetail(getUid(),
                    new ChatCallback(this, count, contactCount));
        }
    }

    public Boolean hasTarget() {
        // Tests the title, not the target field; null and "" both count as no target.
        return (getTitle() != null && !getTitle().equals("")) ? true : false;
    }
}
