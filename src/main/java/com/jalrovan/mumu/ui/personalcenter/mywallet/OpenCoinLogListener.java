/*
 * Starts MyCoinLogActivity when the wallet title bar's left button is clicked, using the wallet
 * activity as the launch context.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import android.content.Intent;
import android.view.View;

class OpenCoinLogListener implements View.OnClickListener {
	final MyWalletActivity activity;

	OpenCoinLogListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, MyCoinLogActivity.class);
		activity.startActivity(i);
	}
}
