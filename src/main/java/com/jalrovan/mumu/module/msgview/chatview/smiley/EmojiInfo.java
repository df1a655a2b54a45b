package com.jalrovan.mumu.module.msgview.chatview.smiley;

/**
 * One key of the emoji panel: an emoji's text, or the key that deletes the last one.
 */
public class EmojiInfo {

    public final String content;
    private final boolean delete;

    public EmojiInfo(String content, boolean delete) {
        this.content = content;
        this.delete = delete;
    }

    public boolean isDelete() {
        return delete;
    }
}
