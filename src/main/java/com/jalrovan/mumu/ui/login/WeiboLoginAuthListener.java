/*
 * Handles the Weibo OAuth result for the owning helper. A valid token is stored on the owner with
 * its uid and a UsersAPI, and the user's profile is then requested through the owner's
 * userListener. A cancel, an invalid session or an exception closes the loading dialog instead,
 * and the last two also show a toast.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

class WeiboLoginAuthListener implements WeiboAuthListener
{

	final WeiboLoginHelper owner;

	WeiboLoginAuthListener(WeiboLoginHelper owner)
	{
		this.owner = owner;
	}

	@Override
	public void onCancel()
	{
		LoadingDialog.dismiss();
	}

	@Override
	public void onComplete(Bundle bundle)
	{
		// The dialog stays open on the success path while the profile request runs; this class
		// does not dismiss it there.
		LoadingDialog.show(this.owner.activity, "正在加载");
		this.owner.accessToken = Oauth2AccessToken.parseAccessToken(bundle);
		if (this.owner.accessToken.isSessionValid())
		{
			this.owner.usersApi = new UsersAPI(this.owner.activity, "YOUR_WEIBO_APP_KEY", this.owner.accessToken);
			this.owner.uid = this.owner.accessToken.getUid();
			// The uid string must be numeric, or parseLong throws NumberFormatException before the
			// request is made.
			long l = Long.parseLong(this.owner.uid);
			this.owner.usersApi.show(l, this.owner.userListener);
		}
		else
		{
			LoadingDialog.dismiss();
			bundle.getString("code");
			ToastUtils.showText("授权失败");
		}
	}

	@Override
	public void onWeiboException(WeiboException e)
	{
		LoadingDialog.dismiss();
		ToastUtils.showText("登录失败");

	}

}
