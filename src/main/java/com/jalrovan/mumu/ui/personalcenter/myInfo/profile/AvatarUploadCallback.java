package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import java.util.HashMap;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.UploadResult;

/**
 * First step of an avatar change. On a successful upload, the file's http path goes to
 * updateProfile under "avatar". The loading dialog stays open until AvatarProfileCallback runs.
 */
class AvatarUploadCallback implements ResultListener {
    final MyInfoPanel outer;

    AvatarUploadCallback(MyInfoPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Response netResult) {
        if (netResult.isSuccess()) {
            String uri = ((UploadResult) netResult.getData()).getHttpPath();
            HashMap params = new HashMap();
            params.put("avatar", uri);
            ModuleHub.getCenterModule().updateProfile(params, new AvatarProfileCallback(this, uri));
            return;
        }
        // The chain ends here on failure, so the dialog is closed here.
        LoadingDialog.dismiss();
        ToastUtils.showText("图片上传失败");
    }
}
