/*
 * Switches the coin-purchase dialog's frame to its goods list or to its prompt text after goods
 * load, depending on whether the loaded list has any entries.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.TaskCallback;

import java.util.List;

class BuyCoinRefreshTask implements TaskCallback {

	final BuyCoinResultCallback resultCallback;
	private final List list;

	BuyCoinRefreshTask(BuyCoinResultCallback buycoinresultcallback, List list1) {
		resultCallback = buycoinresultcallback;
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
