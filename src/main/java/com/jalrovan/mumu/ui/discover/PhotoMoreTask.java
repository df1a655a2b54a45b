/*
 * A deferred task that calls loadUsers for page 1 with the photo fragment's params, delivering the
 * results to the fragment.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class PhotoMoreTask implements TaskCallback {
    final DiscoverPhotoFragment fragment;

    PhotoMoreTask(DiscoverPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        ModuleHub.getContactModule().loadUsers(fragment.params, true, false, 1, fragment);
    }
}
