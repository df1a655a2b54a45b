/*
 * Handles the server reply to an avatar-prize claim. On success it sets status 3 on every entry in
 * the center module's surprise list whose id matches the row, then shows the status text in place
 * of the button. On failure it shows a toast. In both cases it dismisses the loading dialog that
 * the click listener opened.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.view.View;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.surprise.SurpriseUser;

import java.util.List;

class ReceiveCallback implements ResultListener {
    final ReceiveClickListener owner;

    ReceiveCallback(ReceiveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response res) {
        if (res.isSuccess()) {
            List<SurpriseUser> items = ModuleHub.getCenterModule().getSurpriseResult().items;
            for (SurpriseUser i : items) {
                if (i.getId() == owner.owner.surpriseId) {
                    i.setStatus(3);
                }
            }
            owner.owner.statusText.setVisibility(View.VISIBLE);
            owner.owner.actionButton.setVisibility(View.GONE);
        } else {
            ToastUtils.showText("领取失败");
        }
        LoadingDialog.dismiss();
    }

}
