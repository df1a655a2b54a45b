/*
 * Runs after a new profile enters the adapter's cache. It retries the pending fixed-message view,
 * which can now bind with that profile, then redraws the list and tells the refresh callback.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;

class ChatRefreshTask implements Runnable {
    final ChatAdapter adapter;
    private final UserProfile item;

    ChatRefreshTask(ChatAdapter adapter, UserProfile item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void run() {
        if (adapter.pendingPair != null) {
            adapter.attachPending((ChatMessage) adapter.pendingPair.first,
                    (BaseMessageView) adapter.pendingPair.second);
        }
        adapter.getInstance().listAdapter.notifyDataSetChanged();

        if (adapter.refreshCallback != null) {
            adapter.refreshCallback.onUserInfo(item);
        }
    }

}
