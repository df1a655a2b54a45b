package com.jalrovan.mumu.ui.chat.other;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.buttom.PublishOption;
import com.jalrovan.mumu.module.baseui.buttom.PublishPopup;

/**
 * "消除所有角标": every badge and unread count is cleared.
 */
class ClearMarkListener implements PublishPopup.onPublishPopupListener {
    final OtherMsgAct owner;

    ClearMarkListener(OtherMsgAct owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelect(View v, int position, PublishOption detail) {
        if (position == 1) {
            DataManager.getBadgeManager().clearAllBadges();
        }
    }
}
