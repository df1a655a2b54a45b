/*
 * Starts WeChat login. The constructor records the WeChat source type and creates the API, and
 * startWeixinLogin checks that WeChat is installed before WeixinAuthCallback runs after a delay.
 */
package com.jalrovan.mumu.ui.login;

import android.app.Activity;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.share.DelayUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinLoginHelper
{
	private Activity activity;
	/**
	 * Static and replaced by each new helper; WeixinAuthCallback reads it, so it always uses the
	 * API of the most recently built helper.
	 */
	public static IWXAPI api;
	private final String APP_ID = "YOUR_WECHAT_APP_ID";

	public WeixinLoginHelper(Activity activity)
	{
		this.activity = activity;
		ModuleHub.getAccountModule().setFromType(FromType.FROM_TYPE_WX);

		api = WXAPIFactory.createWXAPI(this.activity, APP_ID, true);
	}

	public void startWeixinLogin()
	{
		// Without WeChat installed only a toast is shown, and no dialog or delayed task is
		// started.
		if(!api.isWXAppInstalled()){
        	ToastUtils.showText("您还没有安装微信！");
        } else {
            LoadingDialog.show(this.activity, "请稍等");
            DelayUtil.runDelayed(new WeixinAuthCallback(this), 500);
        }
		
	}
}
