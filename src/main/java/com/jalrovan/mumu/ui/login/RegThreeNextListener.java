package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.login.LoginManager;

/**
 * 下一步: the phone sign-up (the phone and code kept by the steps before) is sent with this
 * password.
 */
class RegThreeNextListener implements View.OnClickListener {
    private final RegThree activity;

    RegThreeNextListener(RegThree activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.password = activity.passwordEdit.getText().toString();
        LoginManager account = ModuleHub.getAccountModule();
        account.savePassword(activity.password);
        account.setFromType(FromType.FROM_TYPE_PHONE);
        LoadingDialog.show(activity, "正在注册...");
        account.register(activity);
    }
}
