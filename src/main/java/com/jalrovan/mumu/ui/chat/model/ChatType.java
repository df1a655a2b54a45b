package com.jalrovan.mumu.ui.chat.model;

/**
 * The message centre's fixed rows, by the ids their models carry (no user has these).
 */
public enum ChatType {
    mark(-1), send_msg(-2), new_msg(-3), other_msg(-4);

    public final long id;

    ChatType(long id) {
        this.id = id;
    }

    public static ChatType fromId(long id) {
        for (ChatType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
