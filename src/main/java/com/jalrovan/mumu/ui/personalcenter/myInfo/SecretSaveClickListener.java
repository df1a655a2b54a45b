/*
 * Sends the privacy adapter's selected value under the private key through the center module's
 * user-info update, then shows a loading dialog. The map is raw, so the value keeps its own type.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class SecretSaveClickListener implements View.OnClickListener {

    final MySecretActivity activity;

    SecretSaveClickListener(MySecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final HashMap params = new HashMap();
        params.put("private", activity.adapter.selected);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
