/*
 * Runs after a successful change to the user's own entry. It clears the contact helper's cached
 * user and dispatches MT_Discover_message_change with no value. It then closes the loading dialog
 * and tells the fragment's actionListener that the data has changed.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.TaskCallback;

class MyUserRefreshTask implements TaskCallback {
    final MyUserLoadCallback owner;

    MyUserRefreshTask(MyUserLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void execute() {
        ModuleHub.getContactModule().getHelper().user = null;
        EventBus.getInstance().dispatch(EventType.MT_Discover_message_change, (ValueHolder) null);
        LoadingDialog.closeLoading();
        owner.fragment.actionListener.onChanged();
    }
}
