/*
 * Marks the account as logged in, then opens MainActivity through
 * ActivityNavigator.openUserNavClear, so the flag is already set when navigation starts.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserRegFourFinishCallback implements TaskCallback {
    final UserRegFour activity;

    UserRegFourFinishCallback(UserRegFour activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        ModuleHub.getAccountModule().setLoggedIn(true);
        ActivityNavigator.openUserNavClear(this.activity, MainActivity.class);
    }
}
