/*
 * Sends the hobby view's text as the interest value through the center module's user-info update,
 * then shows a loading dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class HobbySaveClickListener implements View.OnClickListener {

    final MyHobbyActivity activity;

    HobbySaveClickListener(MyHobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String interest = activity.hobbyView.getText().toString();
        if (interest == null) {
            ToastUtils.showText("不能为空");
            return;
        }

        // A new single-key map is built per click, so this update carries only the interest field.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("interest", interest);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
