/*
 * After a successful LoginManager.bindUser request, stores the bound account name under
 * "username"; a failed response stores nothing.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class BindUserCallback implements ResultListener {
    final LoginManager manager;

    /**
     * Captured when the request is sent, because the response data is not read for the name.
     */
    private final String username;

    BindUserCallback(LoginManager manager,String username) {
        this.manager=manager;
        this.username=username;
    }

    @Override
    public void onResult(Response success) {
        if (success.isSuccess()) {
            ModuleHub.getMessageModule().save("username", username);
        }
    }
}
