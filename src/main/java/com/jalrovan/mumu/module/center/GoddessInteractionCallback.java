/*
 * Stores a successful goddess-interaction reply in the manager's goddess field; a failed reply
 * leaves the old value. The data must be a GoddessInteraction for the cast.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.interaction.GoddessInteraction;

class GoddessInteractionCallback implements ResultListener {
    final CenterManager center;

    GoddessInteractionCallback(CenterManager center) {
        this.center = center;
    }

    @Override
    public void onResult(Response data) {
        if (data.isSuccess()) {
            center.goddess = (GoddessInteraction) data.getData();
        }
    }
}
