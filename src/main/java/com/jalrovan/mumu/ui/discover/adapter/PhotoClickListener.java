/*
 * Opens the profile of the user whose avatar tile was tapped, using the owning PhotoAdapter's
 * stored context and that user's uid.
 */
package com.jalrovan.mumu.ui.discover.adapter;

import android.view.View;

import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class PhotoClickListener implements View.OnClickListener {

    private final UserInfo user;
    final PhotoAdapter adapter;

    PhotoClickListener(PhotoAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserInfo(adapter.context, user.getUid());
    }
}
