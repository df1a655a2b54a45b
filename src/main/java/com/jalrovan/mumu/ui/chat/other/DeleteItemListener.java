package com.jalrovan.mumu.ui.chat.other;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;
import com.jalrovan.mumu.module.message.MessageCenter;

/**
 * "删除": that account's conversation goes; the list follows when the conversations change.
 */
class DeleteItemListener implements PublishPopup.onPublishPopupListener {
    final OtherMsgAct owner;
    private final long uid;

    DeleteItemListener(OtherMsgAct owner, long uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        if (position == 0) {
            MessageCenter.getInstance().deleteChat(uid);
        }
    }
}
