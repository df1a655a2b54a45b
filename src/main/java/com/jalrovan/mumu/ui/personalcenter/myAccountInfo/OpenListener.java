package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 立即充值: the wallet, where coin packs are bought.
 */
class OpenListener implements View.OnClickListener {
    final UsersAccount owner;

    OpenListener(UsersAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openMyWallet(owner);
    }
}
