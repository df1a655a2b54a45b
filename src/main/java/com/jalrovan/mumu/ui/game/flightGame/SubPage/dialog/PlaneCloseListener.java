/*
 * Task callback whose execute dismisses the HomeSelectPlaneDialog given at construction, with no
 * other effect.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.share.TaskCallback;

class PlaneCloseListener implements TaskCallback {

    final HomeSelectPlaneDialog owner;

    PlaneCloseListener(HomeSelectPlaneDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void execute() {
        this.owner.dismiss();
    }
}
