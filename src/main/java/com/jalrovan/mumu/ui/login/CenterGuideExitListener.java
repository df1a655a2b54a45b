package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.module.app.App;

/**
 * 退出APP: the user is logged out and the guide closes.
 */
class CenterGuideExitListener implements View.OnClickListener {
    private final CenterGuideActivity activity;

    CenterGuideExitListener(CenterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        App.logout();
        activity.finishAll();
    }
}
