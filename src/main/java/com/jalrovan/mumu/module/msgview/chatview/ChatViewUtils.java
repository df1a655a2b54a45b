package com.jalrovan.mumu.module.msgview.chatview;

/**
 * Chat view helpers under the names text views reach them by.
 */
public class ChatViewUtils {

    public static class SmileyParser extends com.jalrovan.mumu.module.msgview.chatview.smiley.SmileyParser {
    }
}
