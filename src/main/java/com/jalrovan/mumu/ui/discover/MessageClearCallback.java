/*
 * Delayed task run after a successful message refresh: it clears the contact helper's cached user,
 * dispatches the discover message-change event, dismisses the loading dialog and closes the
 * activity reached through its owner listener.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class MessageClearCallback implements TaskCallback {
    final MyMessageRefreshListener owner;

    @Override
    public void execute() {
        ModuleHub.getContactModule().getHelper().user = null;
        EventBus.getInstance().dispatch(EventType.MT_Discover_message_change, null);
        LoadingDialog.dismiss();
        owner.activity.closeActivity();
    }

    MessageClearCallback(MyMessageRefreshListener owner) {
        this.owner = owner;
    }
}
