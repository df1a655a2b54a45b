/*
 * Opens a user card for the tapped pursuer offering chat, profile, gift and remove, and hands the
 * row's data position to WoorMenuActionListener.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;
import com.jalrovan.mumu.ui.utils.UserCardDialog;

import java.util.ArrayList;
import java.util.List;

class MyWoorItemClickListener implements AdapterView.OnItemClickListener {

    final MyWoorActivity activity; //外部类的引用。

    MyWoorItemClickListener(MyWoorActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View contentView, int index, long l) {

        // 减去列表头部占用的位置
        int lastIndex = index - 1;

        List<ProfileAction> actions = new ArrayList<ProfileAction>();
        actions.add(ProfileAction.CHAT);
        actions.add(ProfileAction.INFO);
        actions.add(ProfileAction.SENDGIFT);
        actions.add(ProfileAction.REMOVE);

        // Example: a tap on list index 3 reads woorData item 2, and the same 2 goes to
        // WoorMenuActionListener, which reads the adapter at that position.
        UserCardDialog dialog = new UserCardDialog(activity, (UserInfo) activity.woorData.getAll().get(lastIndex), actions, new WoorMenuActionListener(this, lastIndex));
        dialog.show();
    }
}
