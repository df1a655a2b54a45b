/*
 * The retry action of the photo list's error view. It switches to the loading view, then requests
 * page 1 of users with the fragment's current params.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ClickAction;

class PhotoRetryListener implements ClickAction {
    final DiscoverPhotoFragment fragment;

    PhotoRetryListener(DiscoverPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.statusListView.showLoading();
        ModuleHub.getContactModule().loadUsers(fragment.params, true, false, 1, fragment);
    }
}
