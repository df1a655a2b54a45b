package com.jalrovan.mumu.module.game.join;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.game.bean.UserListPage;

class PlaneStateCallback implements ResultListener {
    final PlaneGameManager manager;

    PlaneStateCallback(PlaneGameManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Response response) {
        // Assumes a UserListPage result even on failure; null data would throw here.
        UserListPage list = (UserListPage) response.getData();
        manager.getState().userCache.addPage(list.getPage());
    }
}
