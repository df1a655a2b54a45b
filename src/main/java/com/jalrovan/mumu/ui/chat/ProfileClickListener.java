/*
 * Click listener behind the private chat's profile button. It opens the user-info page for the
 * activity's current peer id.
 */
package com.jalrovan.mumu.ui.chat;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ProfileClickListener implements View.OnClickListener {
    final PrivateChatAct activity;

    ProfileClickListener(PrivateChatAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserInfo(activity, activity.whisperId);
    }
}
