/*
 * Click handler for the dismiss action of a topic popup built by VoiceCallback; it only removes
 * that popup from the normal queue and leaves the topic unopened.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;

class TopicDismissListener implements View.OnClickListener {
    final VoiceCallback parent;
    private final PopupNoticeView dialog;

    TopicDismissListener(VoiceCallback parent, PopupNoticeView popupNoticeView) {
        this.parent = parent;
        dialog = popupNoticeView;
    }

    @Override
    public void onClick(View v) {
        PopupManager.trimNormalQueue().removePopup(dialog);
    }
}
