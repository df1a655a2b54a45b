/*
 * Row click handler for the following list. It opens a bottom list dialog with a private-chat
 * entry and an unfollow entry, and hands the row's user and position to ItemMenuDialogListener.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.discover.UserInfo;

import java.util.ArrayList;
import java.util.List;

class ItemMenuClickListener implements View.OnClickListener {


    final CareListAdapter careListAdapter;
    private final UserInfo user;
    private final int position;

    ItemMenuClickListener(CareListAdapter careListAdapter, UserInfo user, int position) {
        this.careListAdapter = careListAdapter;
        this.user = user;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The entries are added in the order ItemMenuDialogListener expects: it treats which 0 as
        // chat and which 1 as unfollow, and does not read these ids.
        List buttomItems = new ArrayList();
        buttomItems.add(new BottomMenuItem(1, "发送私聊"));
        buttomItems.add(new BottomMenuItem(2, "取消关注"));

        ListDialog dialog = new ListDialog(careListAdapter.context);
        dialog.dismissOwner(new ItemMenuDialogListener(this, user, position));
        dialog.showList(buttomItems, true);
        dialog.show();
    }
}
