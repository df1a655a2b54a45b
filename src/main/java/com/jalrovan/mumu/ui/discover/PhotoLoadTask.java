/*
 * A deferred task that loads page 1 of users with the photo fragment's current params and sends
 * the results to the fragment.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class PhotoLoadTask implements TaskCallback {
    final DiscoverPhotoFragment fragment;

    PhotoLoadTask(DiscoverPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        ModuleHub.getContactModule().loadUsers(fragment.params, true, false, 1, fragment);
    }
}
