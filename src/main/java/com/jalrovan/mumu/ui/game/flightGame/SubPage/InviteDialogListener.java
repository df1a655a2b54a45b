/*
 * Handles the choice made in the invite dialog opened by a row's chat button. Index 1 shows a
 * loading dialog and asks the status module to invite the row's user, with the UserItemView as the
 * result listener. Other indexes do nothing.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.PageSelectListener;

class InviteDialogListener implements PageSelectListener {
    final UserItemView itemView;

    InviteDialogListener(UserItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onIndexSelected(int i) {
        if (i == 1) {
            LoadingDialog.show(itemView.getContext(), "发出邀请");
            ModuleHub.getStatusModule().joinAreaNormal(itemView.info.uid, itemView);

        }
    }
}
