package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * Sends the bound phone a new code.
 */
class SendCodeClick implements View.OnClickListener {
    final PhoneUpdateAct owner;

    SendCodeClick(PhoneUpdateAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setSendCodeEnabled(false);
        LoadingDialog.show(owner, "正在发送验证码");
        DataManager.getAccountManager().sendPhoneRegCode(owner.phoneNum, owner);
    }
}
