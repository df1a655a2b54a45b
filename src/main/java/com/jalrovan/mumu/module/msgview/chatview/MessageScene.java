/*
 * The scenes a message can be sent from, each with a label.
 */
package com.jalrovan.mumu.module.msgview.chatview;

public enum MessageScene {
    game("游戏中发送的消息")
;
    private String label = null;

    private MessageScene(String l) {
        label = l;
    }
}
