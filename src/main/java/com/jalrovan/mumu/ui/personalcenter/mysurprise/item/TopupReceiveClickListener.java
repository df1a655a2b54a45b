/*
 * Starts a top-up claim by showing a loading dialog and calling the center module's receive with
 * the row's surprise id. The callback it passes holds this listener and the item, so it can reach
 * the row and re-render it.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.view.View;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.surprise.SurpriseResult;

class TopupReceiveClickListener implements View.OnClickListener {
    final TopupItemView owner;
    private final SurpriseResult item;

    TopupReceiveClickListener(TopupItemView owner, SurpriseResult item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(owner.getContext(), "领取中");
        ModuleHub.getCenterModule().receiveSurprise(new TopupReceiveCallback(this, item), owner.surpriseId);
    }
}
