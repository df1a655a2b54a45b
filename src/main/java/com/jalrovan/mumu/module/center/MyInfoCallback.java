/*
 * Handles the reply to a request for the user's own profile by storing it on the CenterManager,
 * recomputing completion and announcing the change.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.profile.UserDetail;

class MyInfoCallback implements ResultListener {
    final CenterManager owner;

    MyInfoCallback(CenterManager outer) {
        owner = outer;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            boolean flag = true;
            if (owner.profile == null) {
                owner.profile = new UserDetail();
                owner.profile.parseJson(response.getJson().toString());
            } else if (!response.isFromCache()) {
                owner.profile.parseJson(response.getJson().toString());
            } else {
                flag = false;
            }
            if (flag) {
                owner.computeCompletion(owner.getProfile());
                EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, (ValueHolder) null);
            }
        }
    }
}
