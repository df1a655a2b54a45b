/*
 * Receives a response and, only on success, stores its data, cast to FollowList, in the owning
 * manager's centerData.goddess. A failure leaves the previous value unchanged.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.follow.FollowList;

class CenterInfoCallback implements ResultListener {
    final CenterManager owner;

    CenterInfoCallback(CenterManager manager) {
        this.owner = manager;
    }

    @Override
    public void onResult(Response rs) {
        if (rs.isSuccess()) {
            this.owner.centerData.goddess = (FollowList) rs.getData();
        }
    }
}
