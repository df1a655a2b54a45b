/*
 * The delayed task that starts Weibo SSO authorization, with WeiboLoginAuthListener receiving the
 * result.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.share.TaskCallback;

class WeiboAuthCallback implements TaskCallback
{
	final WeiboLoginHelper owner;

	WeiboAuthCallback(WeiboLoginHelper owner)
	{
		this.owner = owner;
	}

	public void execute()
	{
		this.owner.ssoHandler.authorize(new WeiboLoginAuthListener(this.owner));
	}
}
