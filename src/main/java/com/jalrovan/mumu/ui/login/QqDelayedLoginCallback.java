/*
 * The delayed task that starts QQ login, requesting all scopes, with QqAuthListener receiving the
 * result.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.share.TaskCallback;

class QqDelayedLoginCallback implements TaskCallback
{
	final QqLoginHelper owner;

	QqDelayedLoginCallback(QqLoginHelper owner)
	{
		this.owner = owner;
	}

	public void execute()
	{
		this.owner.tencent.login(this.owner.activity, "all", new QqAuthListener(this.owner));
	}
}
