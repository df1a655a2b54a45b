/*
 * Opens a single-pick PhotoSelectDialog from the avatar image; this tap starts UserRegTwo's pick,
 * upload and preview sequence.
 */
package com.jalrovan.mumu.ui.login;

import android.view.View;

import com.jalrovan.mumu.ui.utils.PhotoSelectDialog;
import com.jalrovan.mumu.ui.utils.PickMode;

class UserRegTwoAvatarListener implements View.OnClickListener {
    final UserRegTwo activity;

    UserRegTwoAvatarListener(UserRegTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new PhotoSelectDialog(this.activity,
                PickMode.singlepick, this.activity).show();
    }
}
