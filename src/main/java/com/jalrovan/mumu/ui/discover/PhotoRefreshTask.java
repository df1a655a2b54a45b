/*
 * A deferred task that reloads page 1 of users with the photo fragment's current params and
 * delivers the results to that fragment.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class PhotoRefreshTask implements TaskCallback {
    final DiscoverPhotoFragment fragment;

    PhotoRefreshTask(DiscoverPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        ModuleHub.getContactModule().loadUsers(fragment.params, true, false, 1, fragment);
    }
}
