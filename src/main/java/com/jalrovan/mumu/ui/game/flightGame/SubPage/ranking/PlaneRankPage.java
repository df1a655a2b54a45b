/*
 * Plane rank tab: loads the rank on creation and on refresh, keeps only GetPlaneRank replies, and
 * defers them by 300 to PlaneRankResponseTask, which fills PlaneRankAdapter. Refresh waits 400
 * through PlaneRankRegisterTask before it requests again.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.share.DelayUtil;

public class PlaneRankPage extends RankBasePage {

	/**
	 * These three fields are package-private so PlaneRankResponseTask can update the state, the
	 * list and the adapter.
	 */
	CustomFrameLayout stateFrame = null;
	ExListView rankList = null;
	PlaneRankAdapter adapter = null;

	public PlaneRankPage(Context context) {
		super(context);
		setLayout(R.layout.rank_plane_page_layout);
		initViews();
		ModuleHub.getStatusModule().loadPlaneRank(this);
	}

	@Override
	public void onResult(Response response) {
		if (response.getApi() == ServerApi.GetPlaneRank)
			DelayUtil.runDelayed(new PlaneRankResponseTask(this, response), 300);
	}

	@Override
	public void refresh() {
		// The reload is scheduled rather than sent at once, and loadPlaneRank runs after a delay
		// of 400.
		DelayUtil.runDelayed(new PlaneRankRegisterTask(this), 400);
	}

	@Override
	public void initViews() {
		stateFrame = (CustomFrameLayout) getById(R.id.common_list_state_frame);
		rankList = (ExListView) getById(R.id.common_in_pulllist);
		stateFrame.setVisibleIds(new int[]{R.id.common_in_pulllist, R.id.common_progress_layout, R.id.common_page_state_nodata});
		rankList.setDivider(new ColorDrawable());
		rankList.setDividerHeight(2);
		// Load-more and pull refresh are both off, so this list is only reloaded through refresh.
		rankList.setLoadMoreEnabled(false);
		rankList.setRefreshEnabled(false);
		adapter = new PlaneRankAdapter(this, getContext(), null);
		rankList.setAdapter(adapter);
	}

}
