package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

class CheckUnameCallback implements ResultListener {

     final LoginManager manager;

    CheckUnameCallback(LoginManager manager){
        this.manager=manager;
    }

    @Override
    public void onResult(Response response) {
        // Runs even when the request failed, so getData() may be null here.
        UserDetail detail = (UserDetail) response.getData();
        if (detail == null) {
            return;
        }
        int exist = detail.getExists();
        LoginManager.cache.put("idexists", exist);
    }
}
