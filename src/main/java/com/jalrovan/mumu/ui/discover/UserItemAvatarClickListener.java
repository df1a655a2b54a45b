/*
 * The avatar click handler of a ListUserItem. It opens the profile screen for the uid of the user
 * captured when the listener was created.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserItemAvatarClickListener implements View.OnClickListener {
    final ListUserItem item;
    private final UserInfo user;

    UserItemAvatarClickListener(ListUserItem item, UserInfo user) {
        this.item = item;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserInfo(item.getContext(), user.getUid());
    }
}
