/*
 * Click handler for the dismiss action of a chat popup built by ChatCallback; it removes that one
 * popup from the normal popup queue and does nothing else.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;

class ChatDismissListener implements View.OnClickListener {
    final ChatCallback parent;
    private final PopupNoticeView dialog;

    ChatDismissListener(ChatCallback parent, PopupNoticeView popupNoticeView) {
        this.parent = parent;
        dialog = popupNoticeView;
    }

    @Override
    public void onClick(View v) {
        PopupManager.trimNormalQueue().removePopup(dialog);
    }
}
