/*
 * Starts an avatar-prize claim by showing a loading dialog and calling the center module's receive
 * with the row's surprise id; the callback later closes the dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.view.View;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.bean.module.ModuleHub;

class ReceiveClickListener implements View.OnClickListener {
    final PrizeItemView owner;

    ReceiveClickListener(PrizeItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(owner.getContext(), "领取中");
        ModuleHub.getCenterModule().receiveSurprise(new ReceiveCallback(this), owner.surpriseId);
    }
}
