/*
 * Runs one second after the user's info has loaded, through LoadingDialog.runAfter. For the WX
 * source it stores "wxType" as "3" and dispatches MT_Nav_Reg_clear with no payload instead of
 * navigating. Every other source, null included, is marked logged in and sent to MainActivity
 * through ActivityNavigator.openUserNavClear.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserRegTwoFinishCallback implements TaskCallback {
    final UserRegTwo activity;

    UserRegTwoFinishCallback(UserRegTwo activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        if (FromType.FROM_TYPE_WX == activity.fromType) {
            ModuleHub.getMessageModule().setString("wxType", "3");
            EventBus.getInstance().dispatch(EventType.MT_Nav_Reg_clear, (ValueHolder) null);
        } else {
            ModuleHub.getAccountModule().setLoggedIn(true);
            ActivityNavigator.openUserNavClear(this.activity, MainActivity.class);
        }
    }
}
