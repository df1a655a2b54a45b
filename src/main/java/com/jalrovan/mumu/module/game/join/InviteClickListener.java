/*
 * Accept button handler for the global invite dialog. It shows a loading dialog, then sends the
 * global accept request with an AcceptCallback that opens the game and dismisses the dialog.
 */
package com.jalrovan.mumu.module.game.join;

import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class InviteClickListener implements View.OnClickListener {
    final PlaneGameManager manager;
    private final int areaId;
    private final int fUid;
    private final int inviteId;

    InviteClickListener(PlaneGameManager manager, int area_id, int f_uid, int id) {
        this.manager = manager;
        this.areaId = area_id;
        this.fUid = f_uid;
        this.inviteId = id;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(App.getContext(), "请稍等");
        // fUid is widened from int to long here. areaId is passed twice: once as the request
        // parameter and once to the callback for opening the game.
        manager.acceptGlobalInvite(areaId, fUid, new AcceptCallback(this, inviteId, areaId));
    }
}
