/*
 * Task callback run after a cancel succeeds: it shows a success message through LoadingDialog,
 * then dismisses the match dialog.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.TaskCallback;

class MatchCancelListener implements TaskCallback {

    final HomeMatchDialog owner;

    MatchCancelListener(HomeMatchDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void execute() {
        LoadingDialog.showMessage("取消成功");
        this.owner.dismiss();
    }
}
