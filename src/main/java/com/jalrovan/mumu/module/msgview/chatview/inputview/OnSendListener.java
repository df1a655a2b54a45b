package com.jalrovan.mumu.module.msgview.chatview.inputview;

/**
 * Receives the text a ChatInputView sends.
 */
public interface OnSendListener {

    void onSend(String text);
}
