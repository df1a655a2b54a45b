/*
 * Handles the answer to an invite confirmation. Choosing option 1 shows a loading dialog and asks
 * the status module to join the invitee's area, with the FlightMemberView receiving the result.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.PageSelectListener;

class InviteConfirmListener implements PageSelectListener {
    final FlightMemberView parent;

    InviteConfirmListener(final FlightMemberView parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(final int which) {
        // Only index 1 starts the invite. Any other index closes without a request.
        if (which == 1) {
            LoadingDialog.show(parent.getContext(), "发出邀请");
            ModuleHub.getStatusModule().joinAreaNormal(parent.invite.uid, parent);
        }
    }
}
