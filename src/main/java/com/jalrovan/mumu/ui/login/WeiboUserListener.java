/*
 * Handles the Weibo user-info request. A user that parses gives a nickname, then thirdLogin is
 * called with the uid from the helper's access token and the helper as listener. A parse failure
 * or a Weibo exception closes the dialog and shows a toast.
 */
package com.jalrovan.mumu.ui.login;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

class WeiboUserListener implements RequestListener
{
    final WeiboLoginHelper owner;

    WeiboUserListener(WeiboLoginHelper owner)
    {
        this.owner = owner;
    }

    public void onComplete(String response) {
        // An empty or null response does nothing here, so the loading dialog stays open.
        if (!TextUtils.isEmpty(response)) {
            User user = User.parse(response);
            // A null from User.parse means the reply could not be read, which leads to the
            // fetch-failure toast below.
            if (user != null)
            {
                ModuleHub.getAccountModule().setNickname(user.screen_name);
                LoadingDialog.show(this.owner.activity, "正在登录");
                // The uid comes from owner.accessToken, so the token must hold the authorized uid
                // before this runs.
                ModuleHub.getAccountModule().thirdLogin(FromType.FROM_TYPE_WB.getValue(), null, this.owner.accessToken.getUid(), this.owner);
                return;
            }
            LoadingDialog.dismiss();
            ToastUtils.showText("获取数据失败");
        }
    }

    public void onWeiboException(WeiboException e)
    {
        // The exception message is parsed as an ErrorInfo, and its toString is what the user sees.
        ErrorInfo errorInfo = ErrorInfo.parse(e.getMessage());
        LoadingDialog.dismiss();
        ToastUtils.showText(errorInfo.toString());
    }
}
