/*
 * Closes the age dialog and opens the ID authentication screen, using the stored MyInfoView's
 * context to start it.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class CertifyListener implements View.OnClickListener {
    final MyInfoView infoView;

    CertifyListener(MyInfoView myInfoView) {
        this.infoView = myInfoView;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        ActivityNavigator.openIdAuthenticate(this.infoView.context);
    }
}
