/*
 * Cancel button of the unbind confirmation dialog in UsersBindPhone; it only dismisses the dialog
 * through DialogHelper and leaves the screen's state unchanged.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class UnbindCancelListener implements View.OnClickListener {

    final UsersBindPhone owner;

    UnbindCancelListener(UsersBindPhone usersBindPhone) {
        owner = usersBindPhone;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
