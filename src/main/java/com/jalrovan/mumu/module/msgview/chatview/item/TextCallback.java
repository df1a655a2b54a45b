/*
 * Single-method callback handed a text string.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

public interface TextCallback {
    void onText(String text);
}
