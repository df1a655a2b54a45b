/*
 * Receives the outcome of a share started by WallItemView.startShare.
 */
package com.jalrovan.mumu.ui.integralwall;

import com.jalrovan.mumu.module.promotion.AppItem;
import com.jalrovan.mumu.share.ShareCallback;
import com.jalrovan.mumu.share.ShareChannel;

class ShareResultCallback implements ShareCallback {
    final   WallItemView host;
    private final  AppItem wallItem;

    ShareResultCallback(WallItemView host, AppItem appItem) {
        this.host=host;
        wallItem=appItem;
    }

    @Override
    public void onSuccess(ShareChannel channel) {
        // Only WEIBO and QQ successes report the item's click URL through openWeb. A WEIXIN
        // success only prints the message below, and failures do nothing.
        switch (channel) {
            case WEIBO:
                host.openWeb(wallItem.getClickUrl());
                break;
            case QQ:
                host.openWeb(wallItem.getClickUrl());
                break;
        }

        System.out.println("分享成功");
    }

    @Override
    public void onFailure(ShareChannel channel) {

    }
}
