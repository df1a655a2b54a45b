/*
 * Handles the bottom menu that ImageHolder opens for a picture message. Choosing an item deletes
 * that message through the privilege module, keyed by the chat's sender id, receiver id and
 * message id.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

class DeleteActionListener implements ListDialogListener {
    final ImageHolder holder;

    DeleteActionListener(ImageHolder holder, ChatMessage item) {
        this.holder = holder;
        this.message = item;
    }

    private final ChatMessage message;

    @Override
    public void onDialogClick(View view) {

    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
        // Any item position triggers the delete, since the menu built in ImageHolder holds a
        // single entry.
        String sender = holder.getChatInstance().adapter.getSenderId();
        String receiver = holder.getChatInstance().adapter.getReceiverId();
        long ts = message.getMsgId();

        ModuleHub.getPrivilegeModule().deleteMessage(sender, receiver, ts);
    }
}
