/*
 * Submits the thought-of-love input as the looking value through the center module's user-info
 * update and shows a loading dialog. Empty input gets a toast and a return instead.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

/**
 * Submits the thought of love.
 */
class ThoughtOfLoveSubmitListener implements View.OnClickListener {

    final MyThoughtOfLoveActivity activity;

    ThoughtOfLoveSubmitListener(MyThoughtOfLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String value = activity.inputText.getText().toString();
        if (value == null || value.equals("")) {
            ToastUtils.showText("不能为空");
            return;
        }
        final HashMap<String, String> params = new HashMap<String, String>();
        // The text is sent unchanged, so whitespace-only input passes the empty check above.
        params.put("looking", value);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
