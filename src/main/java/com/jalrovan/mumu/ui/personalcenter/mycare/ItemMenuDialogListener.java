/*
 * Handles a choice in the following-row menu. Entry 0 opens a private chat with the user; entry 1
 * sends an unfollow request whose reply goes to CareListAdapter. Other values are ignored.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ItemMenuDialogListener implements ListDialogListener {


    final ItemMenuClickListener itemMenuClickListener;
    private final UserInfo user;
    private final int position;

    ItemMenuDialogListener(ItemMenuClickListener itemMenuClickListener, UserInfo user, int position) {
        this.itemMenuClickListener = itemMenuClickListener;
        this.user = user;
        this.position = position;
    }


    @Override
    public void onItemClicked(AdapterView adapterView, View view, int which, long l) {
        switch (which) {
        case 0:
            ActivityNavigator.openPrivateChat(itemMenuClickListener.careListAdapter.context, user.getUid(), user.getNickname());
            return;
        case 1:
        	ModuleHub.getContactModule().cancelCare(user.getUid(), itemMenuClickListener.careListAdapter);  //------------取消关注------------
            // The adapter's onResult removes the row at pendingPosition when the unfollow
            // succeeds; position is the index the row had when getView bound it.
            itemMenuClickListener.careListAdapter.pendingPosition = position;
            return;
        }
    }            

    @Override
    public void onDialogClick(View view) {}
}
