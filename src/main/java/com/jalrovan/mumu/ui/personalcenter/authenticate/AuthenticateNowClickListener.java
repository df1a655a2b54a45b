/*
 * Click handler that, on any click, asks the bound IDAuthenticateNowAct to run its initTitleBar
 * method.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

class AuthenticateNowClickListener implements View.OnClickListener {

	final IDAuthenticateNowAct activity;

	AuthenticateNowClickListener(IDAuthenticateNowAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initTitleBar();
	}

}
