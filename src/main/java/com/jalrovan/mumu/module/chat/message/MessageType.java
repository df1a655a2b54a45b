/*
 * Maps each chat message type name to the class that represents it.
 */
package com.jalrovan.mumu.module.chat.message;

public enum MessageType {
    /**
     * 文本消息
     */
    text(TextMessage.class),
    /**
     * 语音消息
     */
    voice(VoiceMessage.class),
    /**
     * 图片消息
     */
    pic(PicMessage.class),

    /**
     * 打招呼消息
     */
    say_hello(SayHelloMessage.class),

    /**
     * 赠送礼物消息
     */
    give_present(GiftMessage.class),

    /**
     * 答谢礼物消息
     */
    thx_present(GiftThanksMessage.class),

    /**
     * 删除消息
     */
    del_msg(DeleteMessage.class);

    public Class messageClass = null;

    MessageType(Class messageClass) {
        this.messageClass = messageClass;
    }

    /**
     * Compares name with each constant's name, case sensitive and in declaration order, and an
     * unknown or null name yields null. For example, give_present returns the constant whose class
     * is GiftMessage.
     */
    public static MessageType fromName(String name) {
        for (MessageType type : values()) {
            if (type.toString().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
