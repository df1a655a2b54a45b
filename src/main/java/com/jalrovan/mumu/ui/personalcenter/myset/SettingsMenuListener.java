/*
 * List dialog listener for account options. Item id 0 opens the bind-id screen, and id 1 logs out
 * and opens the login navigation screen with the task cleared. Any other id, or a dialog click,
 * does nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class SettingsMenuListener implements ListDialogListener {

    final UserSettingItemView panel;

    SettingsMenuListener(UserSettingItemView panel) {
        this.panel = panel;
    }

    @Override
    public void onDialogClick(View view) {
    }

    @Override
    public void onItemClicked(AdapterView adapterview, View view, int i, long j) {
        if (j == 0L) {
            ActivityNavigator.openBindId(panel.context);
        } else if (j == 1L) {
            App.logout();
            ActivityNavigator.openClearTask(panel.context, UserNewNavAct.class);
        }
    }
}
