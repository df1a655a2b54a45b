package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * Asks whether the phone typed is free; the reply sends it a code (PhoneBindAct.onResult).
 */
class GetCodeClickListener implements View.OnClickListener {
    final PhoneBindAct owner;

    GetCodeClickListener(PhoneBindAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.phone = owner.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(owner.phone)) {
            owner.tipView.setWarning("请填写手机号");
            owner.tipView.show();
            return;
        }
        owner.getCodeButton.setEnabled(false);
        LoadingDialog.show(owner, "正在检查手机号");
        DataManager.getAccountManager().checkPhoneReg(owner.phone, owner);
    }
}
