package com.jalrovan.mumu.module.unread;

/**
 * One badge's state: the server's count for the tab and the total with its children's.
 */
public class UnreadTabState {
    public final UnreadTabType tab;
    public int unreadCount;
    public int totalCount;

    UnreadTabState(UnreadTabType tab) {
        this.tab = tab;
    }
}
