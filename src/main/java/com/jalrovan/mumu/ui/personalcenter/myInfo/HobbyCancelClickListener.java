/*
 * Closes the hobby picker on click without passing its selection to the activity's hobby selector,
 * so tags picked in the dialog are dropped.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.HobbyPicker;

/**
 * Dismisses the hobby picker without applying changes.
 */
class HobbyCancelClickListener implements View.OnClickListener {

    private final HobbyPicker dialog;

    final MyHobbyActivity activity;

    HobbyCancelClickListener(MyHobbyActivity activity, HobbyPicker dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
