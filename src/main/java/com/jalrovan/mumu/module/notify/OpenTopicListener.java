/*
 * Click handler for the open action of a topic popup built by VoiceCallback. It first joins the
 * topic whose id is the handler's sequence, read from the voice payload, and then removes the
 * popup from the normal queue.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class OpenTopicListener implements View.OnClickListener {
    final VoiceCallback parent;
    private final PopupNoticeView dialog;

    OpenTopicListener(VoiceCallback parent, PopupNoticeView popupNoticeView) {
        this.parent = parent;
        dialog = popupNoticeView;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.joinTopic(
                App.currentContext, parent.handler.sequence);
        PopupManager.trimNormalQueue().removePopup(dialog);
    }
}
