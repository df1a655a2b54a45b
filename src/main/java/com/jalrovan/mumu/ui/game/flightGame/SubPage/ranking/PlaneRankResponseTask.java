/*
 * Deferred handler for a plane rank reply: on success it stops the list's refresh indicator,
 * parses the JSON into a TopRankList, hands its ranks to the adapter and shows the list or the
 * no-data view.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.game.bean.TopRankList;
import com.jalrovan.mumu.share.TaskCallback;

import java.util.ArrayList;

class PlaneRankResponseTask implements TaskCallback {
	final PlaneRankPage page;
		private final Response response;

		PlaneRankResponseTask(PlaneRankPage page, Response response) {
			super();
			this.page = page;
			this.response = response;
		}

		@Override
		public void execute() {
			// A failed reply is ignored, and the refresh indicator is not stopped here.
			if (response.isSuccess()) {
				page.rankList.stopRefresh();
				TopRankList data = new TopRankList();
				data.parseJson(response.getJson().toString());
				ArrayList lst = data.getRanks();
				page.adapter.setList(lst);
				// The adapter count after setList decides the view, so zero ranks show the no-data
				// state.
				if (page.adapter.getCount() > 0)
					page.stateFrame.showChild(R.id.common_in_pulllist);
				else
					page.stateFrame.showChild(R.id.common_page_state_nodata);
			}
		}
	}
