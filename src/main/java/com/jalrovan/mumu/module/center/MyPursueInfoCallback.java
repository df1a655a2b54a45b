/*
 * Stores a successful pursuit-info reply from loadPursueInfo in the shared CenterData profile
 * field; a failed reply leaves the old value.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.interaction.PursuitResult;

class MyPursueInfoCallback implements ResultListener {
    final CenterManager center;

    MyPursueInfoCallback(CenterManager center) {
        this.center = center;
    }

    @Override
    public void onResult(Response data) {
        if (data.isSuccess()) {
            center.getCenterData().profile = (PursuitResult) data.getData();
        }
    }

}
