package com.jalrovan.mumu.ui.chat;

import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.item.InfoCallback;

/**
 * Profile callback that retitles the private chat with the peer's nickname.
 */
class ChatTitleListener implements InfoCallback {
    final PrivateChatAct activity;

    ChatTitleListener(PrivateChatAct activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(UserProfile info) {
        if (info == null) {
            return;
        }
        // A profile whose uid is not the open chat's peer leaves the title unchanged, as a null
        // profile does.
        if (activity.whisperId == info.getUid()) {
            activity.updateTitle(info.getNickname());
        }
    }
}
