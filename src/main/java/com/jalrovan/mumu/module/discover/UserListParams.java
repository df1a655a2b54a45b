/*
 * Parameter map for a user list request: the given uid, with cur fixed at 1 and ps fixed at 100.
 */
package com.jalrovan.mumu.module.discover;

import java.util.HashMap;

class UserListParams extends HashMap {
    final DiscoverPresenter presenter;

    UserListParams(DiscoverPresenter presenter, long uid) {
        super();
        this.presenter = presenter;
        this.put("uid", uid);
        this.put("cur", 1);
        this.put("ps", 100);
    }
}
