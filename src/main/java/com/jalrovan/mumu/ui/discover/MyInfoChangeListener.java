package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;

/**
 * My info changed (a condition saved): the conditions show it.
 */
class MyInfoChangeListener implements EventListener {
    private final DiscoverRecActivity activity;

    MyInfoChangeListener(DiscoverRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        activity.refreshInfo();
    }
}
