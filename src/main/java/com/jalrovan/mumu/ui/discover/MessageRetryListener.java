/*
 * The retry action of the message list's error view. It shows the loading view, then asks the
 * contact module again for page 1 of located tags, delivered to the fragment.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ClickAction;

class MessageRetryListener implements ClickAction {
    final MessageLoadCallback callback;

    MessageRetryListener(MessageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        callback.fragment.statusListView.showLoading();
        ModuleHub.getContactModule().searchLocateTags(true, 1, callback.fragment);
    }
}
