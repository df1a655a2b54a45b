package com.jalrovan.mumu.module.msgtype;

/**
 * The message centre's channels, by the code their unread counts and messages carry.
 */
public enum MessageType {
    sayhello("say_hello");

    public final String code;

    MessageType(String code) {
        this.code = code;
    }
}
