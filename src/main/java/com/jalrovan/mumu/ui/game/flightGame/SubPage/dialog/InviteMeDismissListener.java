/*
 * Adapts dismissal to TaskCallback: execute just dismisses the HomeInviteMeDialog passed to the
 * constructor.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.share.TaskCallback;

class InviteMeDismissListener implements TaskCallback {

    final HomeInviteMeDialog owner;

    InviteMeDismissListener(HomeInviteMeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void execute() {
        this.owner.dismiss();
    }
}
