/*
 * The refresh action of the message list's empty view. It shows the loading view, then asks the
 * contact module for page 1 of located tags with the fragment as the receiver.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ClickAction;

class MessageRefreshListener implements ClickAction {
    final MessageLoadCallback callback;

    MessageRefreshListener(MessageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        callback.fragment.statusListView.showLoading();
        ModuleHub.getContactModule().searchLocateTags(true, 1, callback.fragment);
    }
}
