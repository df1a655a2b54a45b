/*
 * Refreshes the certification view on each event it receives, ignoring the event type and data.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;

/**
 * 信息改变监听.
 */
class InfoChangeListener implements EventListener {
    final IDAuthenticateAct owner;

    InfoChangeListener(IDAuthenticateAct owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EventType eventType, ValueHolder data) {
        // The status is re-read from the stored profile rather than from the event data.
        owner.refreshCertifyStatus();
    }
}
