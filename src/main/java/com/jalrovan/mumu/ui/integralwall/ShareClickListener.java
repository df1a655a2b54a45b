/*
 * Click handler for a wall row's action button that picks its behaviour from the item's openType.
 */
package com.jalrovan.mumu.ui.integralwall;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.promotion.AppItem;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.share.ShareChannel;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ShareClickListener implements View.OnClickListener {
    final  WallItemView host;
    private final AppItem wallItem;

    ShareClickListener(WallItemView host, AppItem appItem) {
        this.host=host;
        wallItem=appItem;
    }

    /**
     * 根据条目的openType区分点击按钮后的处理：下载、分享或打开网页
     */
    @Override
    public void onClick(View view) {
        // down runs the row's download, install or launch step; share_qq, share_weibo and
        // share_weixin share the stored banner info on that channel; open_web opens the item URL.
        // A null or any other openType does nothing.
        String openType = wallItem.getOpenType();
        BannerInfo bannerInfo = ModuleHub.getDiscoverModule().getState().userInfo;
        // The banner info comes from the discover module state; when none is stored, a toast asks
        // the user to exit and retry.
        if (bannerInfo == null) {
            ToastUtils.showText("分享出错，退出请重试!");
        }

        if (openType != null) {
            if (openType.equals("down")) {
                host.onActionClick();
            } else if (openType.equals("share_qq")) {
                host.startShare(wallItem, ShareChannel.QQ, bannerInfo);
            } else if (openType.equals("share_weibo")) {
                host.startShare(wallItem, ShareChannel.WEIBO, bannerInfo);
            } else if (openType.equals("share_weixin")) {
                host.startShare(wallItem, ShareChannel.WEIXIN, bannerInfo);
            } else if (openType.equals("open_web")) {
                ActivityNavigator.openUri(host.getContext(), wallItem.getUrl());
            }
        }
    }
}
