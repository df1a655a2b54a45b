/*
 * Closes the dialog through DialogHelper when its cancel button is tapped; the MyInfoView it holds
 * is not read.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class CancelDismissListener implements View.OnClickListener {
    final MyInfoView infoView;

    CancelDismissListener(MyInfoView myInfoView) {
        this.infoView = myInfoView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
