/*
 * Keeps the locally stored phone in step with a bind or unbind request: LoginManager.bindPhone
 * hands its btype and phone to this callback, which acts only on a successful response.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class BindPhoneCallback implements ResultListener {

    final LoginManager manager;

    private final int bindType;
    private final String phone;

    BindPhoneCallback(LoginManager manager, int bindType, String phone){
        this.manager=manager;
        this.bindType=bindType;
        this.phone=phone;
    }

    @Override
    public void onResult(Response success) {
        if (success.isSuccess()) {
            // Type 1 stores the phone under "phone", type 2 writes "" there, and any other
            // bindType leaves the stored value untouched.
            if (bindType==1) {
                ModuleHub.getMessageModule().save("phone", phone);
            } else if (bindType==2) {
                ModuleHub.getMessageModule().save("phone", "");
            }
        }
    }
}
