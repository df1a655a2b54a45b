/*
 * Passes the picker's selected value to the activity's hobby selector through addTag, and only
 * then closes the picker, so the selection is read before the dialog goes away.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.HobbyPicker;

/**
 * Applies the selected hobbies and closes the picker.
 */
class HobbyConfirmClickListener implements View.OnClickListener {

    private final HobbyPicker dialog;

    final MyHobbyActivity activity;

    HobbyConfirmClickListener(MyHobbyActivity activity, HobbyPicker dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hobbySelector.addTag(dialog.getSelected());
        dialog.close();
    }
}
