/*
 * Grid page that requests the full plane rank list on creation and on refresh, and shows it
 * through GridRankAdapter. Replies are filtered by API and handed to GridRankResponseTask after a
 * delay of 300; that task fills the adapter and picks the list or the no-data state.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.share.DelayUtil;

public class GridRankPage extends RankBasePage {

	CustomFrameLayout stateFrame = null;
	private GridView gridView = null;
	GridRankAdapter adapter = null;

	public GridRankPage(Context context) {
		super(context);
		setLayout(R.layout.rak_jp_page_layout);
		initViews();
		// Sent after initViews, so the adapter and stateFrame exist before the response task reads
		// them.
		ModuleHub.getStatusModule().loadPlaneRankAll(this);
	}

	@Override
	public void onResult(Response response) {
		// Only GetPlaneRank replies are handled; all others are dropped.
		if (response.getApi() == ServerApi.GetPlaneRank)
			DelayUtil.runDelayed(new GridRankResponseTask(this, response), 300);
	}

	@Override
	public void refresh() {
		ModuleHub.getStatusModule().loadPlaneRankAll(this);
	}

	@Override
	public void initViews() {
		stateFrame = (CustomFrameLayout) getById(R.id.common_list_state_frame);
		gridView = (GridView) getById(R.id.common_in_gridview);
		stateFrame.setVisibleIds(new int[]{R.id.common_in_pulllist, R.id.common_progress_layout, R.id.common_page_state_nodata});
		// Starts with a null list; rows appear once the response task sets them.
		adapter = new GridRankAdapter(this, getContext(), null);
		gridView.setAdapter(adapter);
	}

}
