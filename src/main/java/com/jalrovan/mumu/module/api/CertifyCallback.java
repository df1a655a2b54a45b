/*
 * Reacts only to a successful response, by dispatching MT_Update_MyInfo with a null ValueHolder on
 * the shared EventBus. An unsuccessful response produces no event.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class CertifyCallback implements ResultListener {

    final ServerApi owner;

    CertifyCallback(ServerApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
        }
    }
}
