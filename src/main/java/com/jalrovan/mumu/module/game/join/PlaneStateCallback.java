/*
 * Adds the user page from a no-partner list response to the shared state's userCache.
 */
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
        // Expects a UserListPage result; null data on failure is skipped.
        UserListPage list = (UserListPage) response.getData();
        if (list == null) {
            return;
        }
        // Pages accumulate across calls, because nothing here clears userCache before adding.
        manager.getState().userCache.addPage(list.getPage());
    }
}
