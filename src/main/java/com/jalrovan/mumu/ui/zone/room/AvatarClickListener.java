/*
 * Click handler for one member row's avatar that opens that member's profile page, using the
 * adapter's context to start the navigation.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.view.View;

import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class AvatarClickListener implements View.OnClickListener {

    final ZoneRoomMemberAdapter adapter;
    private final UserInfo item;

    AvatarClickListener(ZoneRoomMemberAdapter aThis, UserInfo userInfo) {
        adapter = aThis;
        item = userInfo;
    }

    @Override
    public void onClick(View v) {
        // The uid comes from the UserInfo captured when the row was bound, so each bind needs its
        // own listener instance.
        ActivityNavigator.openUserInfo(adapter.getContext(), item.getuId());
    }
}
