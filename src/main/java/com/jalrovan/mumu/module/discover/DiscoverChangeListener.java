/*
 * Handles the result of a discover request. On a successful response it clears the contact module
 * helper's cached user and broadcasts MT_Discover_message_change. A failed response does nothing.
 */
package com.jalrovan.mumu.module.discover;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class DiscoverChangeListener implements ResultListener {
    final DiscoverPresenter presenter;

    DiscoverChangeListener(DiscoverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            // The cached user is cleared before the event is dispatched, so subscribers handling
            // the event find the field already null.
            ModuleHub.getContactModule().getHelper().user = null;
            EventBus.getInstance().dispatch(EventType.MT_Discover_message_change, new DiscoverChangeEvent(this));
        }
    }
}
