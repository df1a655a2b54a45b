/*
 * Handles the reply to LoginManager.thirdLogin by branching on the ifnew value UserDetail parsed.
 * For 2 it stores uid and sid and calls App.login; for 1, a new user, it saves the openid through
 * the account module and, when tp is 1, copies the returned nickname into the manager's name.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;

class ThirdLoginCallback implements ResultListener {

     final LoginManager manager;

    private final String openid;
    private final int tp;

    ThirdLoginCallback(LoginManager manager, String openid, int tp) {
        this.manager=manager;
        this.openid=openid;
        this.tp=tp;
    }

    @Override
    public void onResult(Response success) {
        if (success.isSuccess()) {
            UserDetail detail = (UserDetail) success.getData();
            int ifNew=detail.getIfNew();
            // For 2, UserDetail has already taken uid and sid from the reply's "oldinfo" object,
            // so those are the values stored here.
            if (ifNew== 2) {
                ModuleHub.getMessageModule().save("Uid", detail.getUid());
                ModuleHub.getMessageModule().save("Sid", detail.getSid());

                App.login(detail.getUid(), detail.getSid());
            }

            if (ifNew == 1) { // 新用户
                ModuleHub.getAccountModule().saveOpenid(openid);
                if (tp==1){
                    manager.setName(detail.getNickname());
                }
            }
        }
    }
}
