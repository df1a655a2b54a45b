package com.jalrovan.mumu.ui.personalcenter.info;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

/**
 * Reports the user for the reason chosen; the screen closes once the report is taken.
 */
class SubmitClickListener implements View.OnClickListener, ResultListener {
    final PersonalReportActivity owner;

    SubmitClickListener(PersonalReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.show(owner, "正在提交");
        ModuleHub.getCenterModule().reportUser(this, owner.reportedId, owner.reportType, owner.reportContent);
    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            ToastUtils.showText("举报成功");
            owner.finish();
        } else {
            ToastUtils.showText(response.getMessage());
        }
    }
}
