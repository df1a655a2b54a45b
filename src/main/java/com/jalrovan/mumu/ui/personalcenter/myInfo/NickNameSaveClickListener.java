/*
 * Saves the nickname screen's input through the center module's user-info update. An empty name is
 * refused with a toast instead.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class NickNameSaveClickListener implements View.OnClickListener {

    final MyNickNameActivity activity;

    NickNameSaveClickListener(MyNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String nickname = activity.nameInput.getText().toString();
        // Empty input returns before any request or loading dialog, so nothing is sent and no
        // dialog opens.
        if (nickname == null || nickname.equals("")) {
            ToastUtils.showText("昵称不能为空");
            return;
        }
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("nickname", nickname);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
