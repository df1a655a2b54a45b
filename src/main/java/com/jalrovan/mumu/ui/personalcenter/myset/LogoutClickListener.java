/*
 * List dialog listener that logs out when the item with id 0 is chosen, then opens the login
 * navigation screen with the task cleared. Other items and dialog clicks do nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class LogoutClickListener implements ListDialogListener {

    final UserSettingItemView panel;

    LogoutClickListener(UserSettingItemView panel) {
        this.panel = panel;
    }

    @Override
    public void onDialogClick(View view) {

    }

    @Override
    public void onItemClicked(AdapterView adapterview, View view, int i, long j) {
        if (j == 0L) {
            App.logout();
            ActivityNavigator.openClearTask(panel.context, UserNewNavAct.class);
        }
    }
}
