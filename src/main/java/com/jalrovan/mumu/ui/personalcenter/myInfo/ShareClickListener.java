/*
 * Opens the ShareManager instance's share dialog for sharing the app, anchored on the info
 * activity, whenever the attached view is clicked.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareType;

class ShareClickListener implements View.OnClickListener {

    final MyInfoActivity activity;

    ShareClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareManager.getInstance().showShareDialog(activity, ShareType.SHARE_APP);
    }
}
