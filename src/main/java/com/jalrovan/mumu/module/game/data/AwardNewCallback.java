/*
 * Appends the acts of a successful ActsPageAlt reply to the holder's newAwardList, so the two
 * award endpoints fill separate lists; failed replies change nothing.
 */
package com.jalrovan.mumu.module.game.data;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.events.ActsPageAlt;

class AwardNewCallback implements ResultListener {
	final ActivityAwardModel model;
	AwardNewCallback(ActivityAwardModel m) { model = m; }

	@Override
	public void onResult(Response resp) {
	    if (resp.isSuccess()) {
	        ActsPageAlt resp2 = (ActsPageAlt) resp.getData();
            model.getHolder().newAwardList.addPage(resp2.getActs());
	    }
	}
}
