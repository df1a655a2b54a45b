/*
 * Receives the result of the QQ authorization step. On success it saves the openid on the helper
 * and starts a user-info request that continues in QqUserInfoListener; on cancel or error it
 * dismisses the loading dialog.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener implements IUiListener
{
    final QqLoginHelper owner;

    QqAuthListener(QqLoginHelper owner)
    {
        this.owner = owner;
    }

    public void onCancel()
    {
        LoadingDialog.dismiss();
    }

    @Override
    public void onComplete(Object o)
    {
        LoadingDialog.show(this.owner.activity, "正在加载");
        JSONObject jsonObject = (JSONObject)o;
        // optString gives an empty string when the key is missing, so openId is never null after
        // this line.
        owner.openId = jsonObject.optString("openid");
        QQToken mLoginInfo = this.owner.tencent.getQQToken();
        // UserInfo is built from the token now held by the helper's Tencent instance, so it must
        // be read after a completed login.
        UserInfo mUserInfo = new UserInfo(App.appContext, mLoginInfo);
        mUserInfo.getUserInfo(new QqUserInfoListener(this));
    }

    public void onError(UiError error)
    {
        LoadingDialog.dismiss();
        ToastUtils.showText("登录失败");
    }
}
