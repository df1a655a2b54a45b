/*
 * Receives the reply to a user-detail request made by ChatAdapter.getCachedMessage and passes a
 * successful profile to cacheProfile; failed replies are dropped.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import com.jalrovan.mumu.module.chat.DetailListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;

class ChatDataCallback implements DetailListener {
    final ChatAdapter adapter;

    ChatDataCallback(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDetailResult(boolean result, UserProfile item) {
        if (result) {
            adapter.cacheProfile(item);
        }
    }

}
