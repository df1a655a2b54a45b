package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * Checks the code the bound phone was sent.
 */
class SubmitClick implements View.OnClickListener {
    final PhoneUpdateAct owner;

    SubmitClick(PhoneUpdateAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.regCode = owner.codeInput.getText().toString();
        LoadingDialog.show(owner, "正在验证");
        DataManager.getAccountManager().checkRegCode(owner.phoneNum, owner.regCode, owner);
    }
}
