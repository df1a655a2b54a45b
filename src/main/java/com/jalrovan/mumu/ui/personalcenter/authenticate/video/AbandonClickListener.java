/*
 * Click handler for the abandon button that asks for confirmation in a dialog before anything is
 * sent; ThinkAgainListener only closes the dialog, and ConfirmAbandonListener closes it and calls
 * submitAuthentication on the activity.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class AbandonClickListener implements View.OnClickListener {

    final VideoAuthenticateAct activity;

    AbandonClickListener(VideoAuthenticateAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showDialog(activity, 0.3).setMessage("放弃认证将失去所有享受的特权，确定放弃吗？")
                .setFirstButton("再考虑一下", new ThinkAgainListener(this))
                .setSecondButton("确认", new ConfirmAbandonListener(this));
    }
}
