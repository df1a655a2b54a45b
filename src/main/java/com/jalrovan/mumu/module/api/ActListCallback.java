/*
 * On a successful response, casts the data to EventsPage and hands its events to addPage on the
 * owning ServerApi's state.integralData. Failed responses change nothing.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.events.EventsPage;

class ActListCallback implements ResultListener {

    final ServerApi owner;

    ActListCallback(ServerApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            EventsPage data = (EventsPage) result.getData();
            owner.getState().integralData.addPage(data.getEvents());
        }
    }
}
