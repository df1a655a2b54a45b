package com.jalrovan.mumu.ui.chat.other;

import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.manager.DataManager;

/**
 * The conversations changed: the other messages are listed again.
 */
class UpdateListChangeListener implements EventListener {
    final OtherMsgAct owner;

    UpdateListChangeListener(OtherMsgAct owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        owner.adapter.setList(DataManager.getChatManager().getMsgList());
    }
}
