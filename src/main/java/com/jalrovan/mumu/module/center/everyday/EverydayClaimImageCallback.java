/*
 * Second step after a claim: once the banner picture has loaded, shows the notice dialog over the
 * current activity with the bitmap and the banner's action.
 */
package com.jalrovan.mumu.module.center.everyday;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.events.ActionInfo;
import com.jalrovan.mumu.ui.utils.ActNoticeDialog;

class EverydayClaimImageCallback implements ResultListener {
    final EverydayClaimCallback claimCallback;
    /**
     * Action taken from the banner and passed to the notice dialog unchanged.
     */
    private final ActionInfo notice;

    EverydayClaimImageCallback(EverydayClaimCallback claimCallback, ActionInfo notice) {
        this.claimCallback = claimCallback;
        this.notice = notice;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            // App.currentContext must be a FragmentActivity at this point, or the cast throws.
            ActNoticeDialog.show((FragmentActivity) App.currentContext, (Bitmap) response.getResult(), notice);
        }
    }
}
