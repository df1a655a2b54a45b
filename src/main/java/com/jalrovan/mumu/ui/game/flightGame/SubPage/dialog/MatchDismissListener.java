/*
 * Task callback whose execute dismisses the HomeMatchDialog given at construction, showing no
 * message.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.share.TaskCallback;

class MatchDismissListener implements TaskCallback {

    final HomeMatchDialog owner;

    MatchDismissListener(HomeMatchDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void execute() {
        this.owner.dismiss();
    }
}
