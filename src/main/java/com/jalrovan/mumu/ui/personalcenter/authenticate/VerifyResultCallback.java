/*
 * Passes a successful verification query to handleAuthenticateStatus; a failed query ends polling
 * with a short message.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.Authenticate.MatchStatus;

class VerifyResultCallback implements ResultListener {
    final IDAuthenticateNowAct owner;

    VerifyResultCallback(IDAuthenticateNowAct owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // Assumes that the data of a successful reply is a MatchStatus.
            MatchStatus matchStatus = (MatchStatus) response.getData();
            owner.handleAuthenticateStatus(matchStatus);
        } else {
            // No new poll is scheduled on this path, so polling stops here until another activity
            // result starts it again.
            LoadingDialog.updateText("校验失败,请重试!");
            LoadingDialog.dismissDelayed(300);
        }
    }
}
