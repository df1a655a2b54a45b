/*
 * Avatar click handler attached in CareListAdapter.getView. It opens the user-info screen for that
 * row's user id, starting it from the adapter's context.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.view.View;

import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ChatClickListener implements View.OnClickListener {


    final CareListAdapter careListAdapter;
    private final UserInfo user;

    ChatClickListener(CareListAdapter careListAdapter, UserInfo user) {
        this.careListAdapter = careListAdapter;
        this.user = user;
    }


    @Override
    public void onClick(View v) {
        ActivityNavigator.openUserInfo(careListAdapter.context, user.getUid());
    }      

}
