/*
 * Receives the avatar bitmap requested by UserInfoView.bindData and puts it into the blurred
 * background view. It then schedules a FadeInTask through DelayUtil with a delay of 500, so the
 * background fades in shortly afterwards.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.graphics.Bitmap;

import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;

class AvatarLoadListener implements ResultListener {// 载入更高清晰度的图片

    final UserInfoView  owner;

    AvatarLoadListener(UserInfoView userInfoView) {
        owner = userInfoView;
    }

    @Override
    public void onResult(Response retult) {// 设置高斯模糊背景
        Bitmap bitmap = (Bitmap) retult.getData();
        owner.backgroundBlurView.setImageBitmap(bitmap);
        DelayUtil.runDelayed(new FadeInTask(this), 500);
    }
}
