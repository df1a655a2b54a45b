/*
 * Called when the profile request after QQ login finishes. It ignores the response and dismisses
 * the dialog after a delay of 1000, then QqMainCallback runs.
 */
package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

class QqProfileListener implements ResultListener
{
	final QqLoginHelper owner;

	QqProfileListener(QqLoginHelper owner)
	{
		this.owner = owner;
	}

	public void onResult(Response response)
	{
		LoadingDialog.dismissAfter(1000, new QqMainCallback(this));
	}
}
