/*
 * Result handler for accepting a global team invite. It opens the game screen with the invite id
 * and area id, then closes the current dialog.
 */
package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class AcceptCallback implements ResultListener {
    final InviteClickListener outer;
    private final int inviteId;
    private final int areaId;

    AcceptCallback(InviteClickListener outer, int id, int area_id) {
        this.outer = outer;
        this.inviteId = id;
        this.areaId = area_id;
    }

    @Override
    public void onResult(Response response) {
        // Runs for every response, success or failure. The ids come from the invite message that
        // InviteClickListener was built from.
        ActivityNavigator.openGameWithDefault(App.getContext(), inviteId, areaId);
        DialogHelper.dismiss();
    }
}
