/*
 * Click handler for a notification's action button. It forwards the popup's enabled button command
 * and data, together with the record's notifyId, to the notice module.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import android.view.View;

import com.jalrovan.mumu.bean.db.NotifyRecord;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.command.data.PopupMessage;

class NotifyActionListener implements View.OnClickListener {

    final NotifyAdapter adapter;
    private final PopupMessage popup;
    private final NotifyRecord record;

    NotifyActionListener(NotifyAdapter adapter, PopupMessage popup, NotifyRecord record) {
        this.adapter = adapter;
        this.popup = popup;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        // NotifyAdapter attaches this listener only when findEnabledButton() returns a button with
        // a non-empty tag. The lookup is repeated for cmd and data, and false is passed as the
        // last argument.
        ModuleHub.getNoticeModule().handleCommand(
                popup.findEnabledButton().getCmd(),
                popup.findEnabledButton().getData(),
                record.notifyId,
                false);
    }
}
