/*
 * Sends the WeChat authorization request with the snsapi_userinfo scope through the shared static
 * API. It closes the loading dialog right away, because the authorization result does not come
 * back to this class.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.TaskCallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;

class WeixinAuthCallback implements TaskCallback
{
	final WeixinLoginHelper owner;

	WeixinAuthCallback(WeixinLoginHelper owner)
	{
		this.owner = owner;
	}

	public void execute()
	{
		// registerApp runs before sendReq each time, so the request goes out under the registered
		// app id.
		WeixinLoginHelper.api.registerApp("YOUR_WECHAT_APP_ID");
		SendAuth.Req request = new SendAuth.Req();
		request.scope = "snsapi_userinfo";
		request.transaction = "YOUR_WECHAT_APP_ID";
		WeixinLoginHelper.api.sendReq(request);
		
		// Dismissing here only ends the short wait started by startWeixinLogin; login continues in
		// a separate flow.
		LoadingDialog.dismiss();
	}
}
