/*
 * Maps message type names to their handler classes. findHandlerClass matches the enum constant
 * name exactly and case-sensitively. For example, "voice" gives VoiceHandler.class, while "Voice",
 * null or an unknown name gives null, so callers must handle a null result.
 */
package com.jalrovan.mumu.module.command;

import com.jalrovan.mumu.module.notify.MessagePush;
import com.jalrovan.mumu.module.notify.TopicPush;
import com.jalrovan.mumu.module.notify.UpdateVersionHandler;
import com.jalrovan.mumu.module.notify.VoiceHandler;

public enum MessageType {
    text(MessagePush.class), voice(VoiceHandler.class),
    pic(TopicPush.class),
    update_version(UpdateVersionHandler.class);

    public Class handlerClass;

    MessageType(Class cls) {
        handlerClass = cls;
    }

    /**
     * 查找消息类型对应的处理类.
     *
     * @param msg 消息类型名
     * @return MessageHandler子类，找不到的话，就返回null
     */
    public static Class findHandlerClass(String msg) {
        for (MessageType messageType : values()) {
            if (messageType.toString().equals(msg))
                return messageType.handlerClass;
        }
        return null;
    }
}
