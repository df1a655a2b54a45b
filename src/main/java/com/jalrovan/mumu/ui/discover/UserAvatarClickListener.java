/*
 * The avatar click handler of a UserItemView. It opens the profile screen for the uid of the user
 * given when the listener was created.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserAvatarClickListener implements View.OnClickListener {
    final UserItemView view;
    private final UserInfo user;

    UserAvatarClickListener(UserItemView view, UserInfo user) {
        this.view = view;
        this.user = user;
    }

    @Override
    public void onClick(View clicked) {
        ActivityNavigator.openUserInfo(view.getContext(), user.getUid());
    }
}
