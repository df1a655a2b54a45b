package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.TaskCallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;

class WeixinAuthCallback implements TaskCallback
{
	final WeixinLoginHelper owner;

	WeixinAuthCallback(WeixinLoginHelper paramWeixinLoginHelper)
	{
		this.owner = paramWeixinLoginHelper;
	}

	public void execute()
	{
		WeixinLoginHelper.api.registerApp("YOUR_WECHAT_APP_ID");
		SendAuth.Req localReq = new SendAuth.Req();
		localReq.scope = "snsapi_userinfo";
		localReq.transaction = "YOUR_WECHAT_APP_ID";
		WeixinLoginHelper.api.sendReq(localReq);
		
		LoadingDialog.dismiss();
	}
}
