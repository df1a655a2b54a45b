/*
 * Switches the time-purchase dialog's frame to its goods list or to its prompt text after goods
 * load, depending on whether the loaded list has any entries.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.TaskCallback;

import java.util.List;

class BuyTimeRefreshTask implements TaskCallback {

	final BuyTimeResultCallback resultCallback;
	private final List list;

	BuyTimeRefreshTask(BuyTimeResultCallback buytimeresultcallback, List list1) {
		resultCallback = buytimeresultcallback;
		list = list1;
	}

	@Override
	public void execute() {
		if (list.size() > 0) {
			resultCallback.owner.frameLayout.showChild(R.id.buyflight_listview);
		} else {
			resultCallback.owner.frameLayout.showChild(R.id.prompt_text);
		}
	}
}
