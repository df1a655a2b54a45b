package com.jalrovan.mumu.module.message;

import java.util.List;

/**
 * Hears the message centre: the conversations changed, or a channel's unread count did.
 */
public interface MessageListener {
    void onNotifyListChanged(List messageDatas);

    void onNotifyUnreadInfo(String chatID, String unRead);
}
