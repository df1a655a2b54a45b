/*
 * Empty class holding no state, with only a no-argument constructor.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

public class ChatPlaceholder{

    public ChatPlaceholder() {
    }
}
