package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * Binds the phone with the code it was sent: in place of the bound one when the screen came to
 * change it (hasUpdate, which my password confirms), else as a first phone.
 */
class SubmitClickListener implements View.OnClickListener {
    final PhoneBindAct owner;

    SubmitClickListener(PhoneBindAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.phone = owner.phoneEdit.getText().toString();
        owner.code = owner.codeEdit.getText().toString();
        owner.password = owner.passwordEdit.getText().toString();
        if (owner.validateInput(owner.code, owner.password)) return;
        LoadingDialog.show(owner, "正在绑定");
        if (owner.hasUpdate) {
            DataManager.getAccountManager().changeBindPhone(owner.phone, owner.code, owner.password, owner);
        } else {
            DataManager.getAccountManager().bindPhone(owner.phone, owner.code, 1, owner);
        }
    }
}
