/*
 * Completes an account login started by LoginManager.login: on a successful response it stores the
 * returned uid and sid, plus the username captured when the request was sent, then passes uid and
 * sid to App.login.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;

class LoginSuccessCallback implements ResultListener {

     final LoginManager manager;

    private final String username;

    LoginSuccessCallback(LoginManager manager,String username) {
        this.manager=manager;
        this.username=username;
    }

    @Override
    public void onResult(Response success) {
        if (success.isSuccess()) {
            // A failed response skips all storing and the App.login call.
            UserDetail detail = (UserDetail) success.getData();

            ModuleHub.getMessageModule().save("Uid", detail.getUid());
            ModuleHub.getMessageModule().save("Sid", detail.getSid());
            ModuleHub.getMessageModule().save("username", username);

            App.login(detail.getUid(), detail.getSid());
        }
    }
}
