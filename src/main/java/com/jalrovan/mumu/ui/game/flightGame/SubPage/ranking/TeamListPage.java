/*
 * Activity list tab that loads activities on creation and on refresh and shows them through
 * TeamListAdapter. Unlike the other rank pages, it handles the reply directly in onResult without
 * a delayed task, and it takes the parsed ActList from response.getData(). Refresh is delayed 400
 * through TeamListRegisterTask.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.game.bean.ActList;
import com.jalrovan.mumu.share.DelayUtil;

/**
 * 活动榜
 */
public class TeamListPage extends RankBasePage {

	private CustomFrameLayout stateFrame = null;
	private ExListView rankList = null;
	private TeamListAdapter adapter = null;

	public TeamListPage(Context context) {
		super(context);
		setLayout(R.layout.rank_hd_page_layout);
		initViews();
		ModuleHub.getStatusModule().loadActs(this);
	}

	@Override
	public void onResult(Response response) {
		// 取活动信息
		if (response.isSuccess()) {
			rankList.stopRefresh();
			// The cast expects the loadActs reply to carry an ActList, and a null body clears the
			// list.
			ActList data = (ActList) response.getData();
			if (data == null)
				adapter.setList(null);
			else
				adapter.setList(data.getActs());
			// Empty or null data shows the no-data state.
			if (adapter.getCount() > 0)
				stateFrame.showChild(R.id.common_in_pulllist);
			else
				stateFrame.showChild(R.id.common_page_state_nodata);
		}
	}

	@Override
	public void refresh() {
		DelayUtil.runDelayed(new TeamListRegisterTask(this), 400);
	}

	@Override
	public void initViews() {
		stateFrame = (CustomFrameLayout) getById(R.id.common_list_state_frame);
		rankList = (ExListView) getById(R.id.common_in_pulllist);
		stateFrame.setVisibleIds(new int[]{R.id.common_in_pulllist, R.id.common_progress_layout, R.id.common_page_state_nodata});
		rankList.setDivider(new ColorDrawable());
		rankList.setDividerHeight(2);
		rankList.setLoadMoreEnabled(false);
		rankList.setRefreshEnabled(false);
		adapter = new TeamListAdapter(this, getContext(), null);
		rankList.setAdapter(adapter);
	}

}
