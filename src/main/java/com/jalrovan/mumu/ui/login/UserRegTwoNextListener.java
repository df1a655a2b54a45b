/*
 * Requires avatarPath, which is set only after an uploaded avatar's preview loads, then saves it
 * and records stage 2 with source "RegTwo". Phone registrations continue to step three. Auto and
 * every other source, null included, report Reg_profile and submit registration with UserRegTwo as
 * listener. nextButton is disabled to block a second submit until onResult re-enables it on
 * failure.
 */
package com.jalrovan.mumu.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class UserRegTwoNextListener implements View.OnClickListener {
    final UserRegTwo activity;

    UserRegTwoNextListener(UserRegTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.avatarPath)) {
            activity.statusTip.setError("请上传头像！");
            activity.statusTip.show();
        } else {
            ModuleHub.getAccountModule().setAvatarPath(activity.avatarPath);
            ModuleHub.getAccountModule().setRegStage(2);
            ModuleHub.getAccountModule().setRegSource("RegTwo");
            // The auto branch and the final else do the same work; only the phone source takes a
            // different path.
            if (FromType.FROM_TYPE_AUTO == activity.fromType) {
                EventTracker.reportPage(EventType.Reg_profile);
                ModuleHub.getAccountModule().submitRegistration(this.activity);
                activity.nextButton.setEnabled(false);
                LoadingDialog.show(this.activity, "正在进入慕慕...");
            } else if (FromType.FROM_TYPE_PHONE == activity.fromType) {
                ActivityNavigator.openRegThree(this.activity);
            } else {
                EventTracker.reportPage(EventType.Reg_profile);
                ModuleHub.getAccountModule().submitRegistration(this.activity);
                activity.nextButton.setEnabled(false);
                LoadingDialog.show(this.activity, "正在进入慕慕...");
            }

        }
    }
}
