/*
 * Handles the reply to the pursue request from MyInfoPanel: it wraps the response in a
 * PursueToastTask and hands that task to LoadingDialog.dismissThen with 400.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class PursueCallback implements ResultListener {
    final MyInfoPanel outer;

    PursueCallback(MyInfoPanel outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismissThen(400, new PursueToastTask(this, response));
    }
}
