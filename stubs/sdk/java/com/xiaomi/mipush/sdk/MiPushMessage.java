// Stand-in for Xiaomi MiPush: a pushed message; notified means it came as a notification (tapped when it reaches the receiver), else it is a pass-through message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private final String content;
    private final boolean notified;

    public MiPushMessage(String content, boolean notified) {
        this.content = content;
        this.notified = notified;
    }

    public String getContent() {
        return content;
    }

    public boolean isNotified() {
        return notified;
    }
}
