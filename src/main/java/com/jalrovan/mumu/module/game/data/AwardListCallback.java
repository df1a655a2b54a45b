/*
 * Appends the acts of a successful ActsPage reply to the model holder's awardList; failed replies
 * are ignored, and the cast expects the response data to be an ActsPage.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.events.ActsPage;

class AwardListCallback implements ResultListener {
	final ActivityAwardModel model;
	AwardListCallback(ActivityAwardModel m) { model = m; }

	@Override
	public void onResult(Response resp) {
	    if (resp.isSuccess()) {
	    	ActsPage resp2 = (ActsPage) resp.getData();
            model.getHolder().awardList.addPage(resp2.getActs());
	    }
	}
}
