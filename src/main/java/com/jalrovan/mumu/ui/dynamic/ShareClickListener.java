package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareType;

/**
 * 分享: the share choices for the author's page.
 */
class ShareClickListener implements View.OnClickListener {
    private final DynamicDetailActivity activity;

    ShareClickListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareManager.getInstance().showShareDialog(activity, ShareType.SHARE_USER,
                activity.dynamicInfo.getUser().getNickName(), activity.dynamicInfo.getUser().getuId());
    }
}
