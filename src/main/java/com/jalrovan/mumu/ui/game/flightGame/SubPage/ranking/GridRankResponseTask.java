/*
 * Deferred handler for a plane rank reply: on success it parses the JSON into a RankList, gives
 * the ranks to the page's adapter and shows either the list or the no-data view.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.game.bean.RankList;
import com.jalrovan.mumu.share.TaskCallback;

import java.util.ArrayList;

class GridRankResponseTask implements TaskCallback {
	final GridRankPage page;
		private final Response response;

		GridRankResponseTask(GridRankPage page, Response response) {
			super();
			this.page = page;
			this.response = response;
		}

		@Override
		public void execute() {
			// A failed reply changes nothing, so the frame keeps its current state.
			if (response.isSuccess()) {
				RankList data = new RankList();
				data.parseJson(response.getJson().toString());
				ArrayList lst = data.getRanks();
				page.adapter.setList(lst);
				// The count after setList decides the view, and an empty rank list shows the
				// no-data state.
				if (page.adapter.getCount() > 0)
					page.stateFrame.showChild(R.id.common_in_pulllist);
				else
					page.stateFrame.showChild(R.id.common_page_state_nodata);
			}
		}
	}
