/*
 * Finishes a sign-up sent by LoginManager.register: on success it stores the returned uid and sid,
 * stores the manager's phone for a phone sign-up, then passes uid and sid to App.login.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.config.FromType;

class FromTypeLoginCallback implements ResultListener {
    final LoginManager manager;

    private final FromType fromType;
    FromTypeLoginCallback(LoginManager manager,FromType fromType) {
        this.manager=manager;
        this.fromType=fromType;
    }


    @Override
    public void onResult(Response success) {
        if (success.isSuccess()) {
            UserDetail detail = (UserDetail) success.getData();
            ModuleHub.getMessageModule().save("Uid", detail.getUid());
            ModuleHub.getMessageModule().save("Sid", detail.getSid());
            // fromType is the one register() sent, read after any step-1 restore, so the phone is
            // saved only when the request really was a phone sign-up.
            if (FromType.FROM_TYPE_PHONE == fromType) {
                ModuleHub.getMessageModule().save("phone", manager.getPhone());
            }
            App.login(detail.getUid(), detail.getSid());
        }
    }

}
