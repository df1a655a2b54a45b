package com.jalrovan.mumu.bean.db;

import java.io.Serializable;

/**
 * One system notice kept in the notification centre: the PopupMessage json it came as, whose
 * user it belongs to, and whether it is still unread. notifyId is the time it arrived (ms).
 */
public class NotifyRecord implements Serializable {

    public long notifyId;
    public long uid;
    public String sysNotify;
    public int unread;
    public int type;
    public String messageId;

    public void setValues(long uid, String sysNotify, int unread, int type, String messageId) {
        this.notifyId = System.currentTimeMillis();
        this.uid = uid;
        this.sysNotify = sysNotify;
        this.unread = unread;
        this.type = type;
        this.messageId = messageId;
    }

    public long getNotifyId() {
        return notifyId;
    }

    public String getSysNotify() {
        return sysNotify;
    }
}
