package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * Signed up and my info loaded: the main screen opens above nothing of the sign-up.
 */
class MyInfoLoadedListener implements TaskCallback {
    private final UserCompleteAct activity;

    MyInfoLoadedListener(UserCompleteAct activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        ActivityNavigator.openUserNavClear(activity, MainActivity.class);
    }
}
