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
        // Runs even when the request failed, so getData() may be null here and the next line would
        // throw.
        UserDetail detail = (UserDetail) response.getData();
        int exist = detail.getExists();
        LoginManager.cache.put("idexists", exist);
    }
}
