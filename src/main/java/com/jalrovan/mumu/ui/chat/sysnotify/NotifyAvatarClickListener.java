/*
 * Avatar click handler for a notification row: it opens the user info screen for the popup's uid,
 * using the adapter's context.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import android.view.View;

import com.jalrovan.mumu.module.command.data.PopupMessage;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class NotifyAvatarClickListener implements View.OnClickListener {
    final NotifyAdapter adapter;
    private final PopupMessage popup;

    NotifyAvatarClickListener(NotifyAdapter adapter, PopupMessage popup) {
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // A uid of 0 is treated as no user, so the click does nothing.
        if (popup.getUid() != 0)
            ActivityNavigator.openUserInfo(adapter.getContext(),  popup.getUid());
    }
}
