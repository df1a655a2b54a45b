package com.jalrovan.mumu.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * 注册: the account name, once the two passwords match, is checked to be free.
 */
class RegSubmitListener implements View.OnClickListener {
    private final UserRegInfoAct activity;

    RegSubmitListener(UserRegInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.username = activity.usernameEdit.getText().toString().trim();
        activity.password = activity.passwordEdit.getText().toString();
        activity.confirmPassword = activity.confirmEdit.getText().toString();
        String error = null;
        if (TextUtils.isEmpty(activity.username)) error = "请输入您的账号";
        else if (activity.password.length() < 6 || activity.password.length() > 16) error = "密码为6-16位";
        else if (!activity.password.equals(activity.confirmPassword)) error = "两次输入的密码不一致";
        if (error != null) {
            activity.tipView.setTip(error);
            activity.tipView.show();
            return;
        }
        LoadingDialog.show(activity, "正在检查账号...");
        ModuleHub.getLoginMgr().checkUname(activity.username, activity);
    }
}
