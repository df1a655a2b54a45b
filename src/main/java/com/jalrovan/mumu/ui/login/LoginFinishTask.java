package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * Logged in and my info loaded: the main screen opens above nothing of the login flow.
 */
class LoginFinishTask implements TaskCallback {
    private final LoginAct activity;

    LoginFinishTask(LoginAct activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        ActivityNavigator.openUserNavClear(activity, MainActivity.class);
    }
}
