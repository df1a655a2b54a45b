/*
 * Reads the job screen's text and sends it as the job value through the center module's user-info
 * update, then shows a loading dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class JobSaveClickListener implements View.OnClickListener {

    final MyJobActivity activity;

    JobSaveClickListener(MyJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String job = activity.jobText.getText().toString();
        if (job == null) {
            ToastUtils.showText("不能为空");
            return;
        }

        // A new single-key map is built per click, so only the job field goes out in this update.
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("job", job);
        ModuleHub.getCenterModule().updateUserInfo(params, activity);
        LoadingDialog.show(activity, "请等待");
    }
}
