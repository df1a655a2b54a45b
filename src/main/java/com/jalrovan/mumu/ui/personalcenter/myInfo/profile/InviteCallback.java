/*
 * Handles the reply to an invitation sent from MyInfoCardPanel: the loading dialog is closed
 * either way, then success leads to the InviteAcceptCallback notice and failure to a short toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.DelayUtil;

class InviteCallback implements ResultListener {
    final MyInfoCardPanel outer;

    InviteCallback(MyInfoCardPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Response response) {
        // Dismissal is requested before the result is checked, so neither branch leaves the dialog
        // open.
        LoadingDialog.dismissDelay(300);
        if (response.isSuccess()) {
            DelayUtil.runDelayed(new InviteAcceptCallback(this), 300);
        } else {
            ToastUtils.showText("邀请失败");
        }
    }
}
