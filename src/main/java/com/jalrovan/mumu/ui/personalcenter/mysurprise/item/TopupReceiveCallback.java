/*
 * Handles the server reply to a top-up claim. On success it sets status 1 on each entry in the
 * center module's surprise list with the row's id, then re-renders the row through showState(1,
 * item), which swaps in the phone-entry button. On failure it shows a toast. The loading dialog is
 * dismissed in both paths.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.surprise.SurpriseResult;
import com.jalrovan.mumu.module.center.surprise.SurpriseUser;

import java.util.List;

class TopupReceiveCallback implements ResultListener {
    final TopupReceiveClickListener owner;
    private final SurpriseResult item;

    TopupReceiveCallback(TopupReceiveClickListener owner, SurpriseResult item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onResult(Response res) {
        if (res.isSuccess()) {
            List<SurpriseUser> items = ModuleHub.getCenterModule().getSurpriseResult().items;
            for (SurpriseUser i : items) {
                if (i.getId() == owner.owner.surpriseId) {
                    i.setStatus(1);
                }
            }
            owner.owner.showState(1, item);
        } else {
            ToastUtils.showText("领取失败");
        }
        LoadingDialog.dismiss();
    }
}
