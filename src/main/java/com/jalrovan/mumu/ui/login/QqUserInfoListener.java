/*
 * Handles the QQ user-info reply. It stores the nickname when present, then calls thirdLogin with
 * the saved openId, with the QqLoginHelper receiving the result.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;

import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements com.tencent.tauth.IUiListener
{
	final QqAuthListener owner;

	QqUserInfoListener(QqAuthListener owner)
	{
		this.owner = owner;
	}

	public void onCancel()
	{
		LoadingDialog.dismiss();
	}

	public void onComplete(Object response)
	{
		JSONObject user = (JSONObject)response;
		// A missing nickname is skipped and login still goes ahead; a parse failure is only
		// printed.
		if (user.has("nickname"))
			try
			{
				ModuleHub.getAccountModule().setNickname(user.getString("nickname"));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		LoadingDialog.show(this.owner.owner.activity, "正在登录");
		// The second argument is null on this path, and owner.owner is the helper, so its onResult
		// gets the server reply.
		ModuleHub.getAccountModule().thirdLogin(FromType.FROM_TYPE_QQ.getValue(), null, this.owner.owner.openId, this.owner.owner);
	}

	public void onError(com.tencent.tauth.UiError error)
	{
		LoadingDialog.dismiss();
	}
}
