/*
 * Runs after a daily prize is claimed: it takes the first focus banner from the login popup banner
 * list and starts loading that banner's picture, and the image callback then shows the notice
 * dialog.
 */
package com.jalrovan.mumu.module.center.everyday;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.events.ActionInfo;
import com.jalrovan.mumu.module.events.BannerItem;
import com.jalrovan.mumu.module.events.BannerList;

class EverydayClaimCallback implements ResultListener {
    final ShowEverydayDialog dialog;

    EverydayClaimCallback(ShowEverydayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Response response) {
        // Only a response that is ok and not empty goes on to the banner lookup.
        if (response.isOk() && !response.isEmpty()) {
            // A wrong data type or an empty focus list throws here and is swallowed, so no popup
            // appears.
            try {
                BannerList list = (BannerList) response.getData();
                BannerItem temp = (BannerItem) list.getFocus().get(0);
                ActionInfo actInfo = temp.getAction();

                ModuleHub.base.loadImageDefault(temp.getPic(), null, new EverydayClaimImageCallback(this, actInfo));
            } catch (Exception ignored) {
            }
        }
    }
}
