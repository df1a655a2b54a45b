/*
 * Closes the dialog through DialogHelper when its acknowledge button is tapped; the MyInfoView it
 * holds is not read.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class OkDismissListener implements View.OnClickListener {
    final MyInfoView infoView;

    OkDismissListener(MyInfoView myInfoView) {
        this.infoView = myInfoView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
