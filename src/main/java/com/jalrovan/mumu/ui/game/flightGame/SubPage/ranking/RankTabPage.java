/*
 * Screen with four rank pages in one frame, in RankTabType order: activity, plane rank, grid rank
 * and award list. setupViews builds every page and shows the one for the type given to the
 * constructor, and selectTab switches pages by ordinal. The back button clears active and calls
 * showFront on FlightHomeActivity's planeHolder.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;

public class RankTabPage extends BaseView implements OnClickListener {

	private TeamListPage hdTab;		// 活动榜
	private PlaneRankPage bdTab;
	private GridRankPage jpTab;
	private ListRankPage hjTab;

	private RankTabType tabType = null;
	private CustomFrameLayout tabFrame = null;
	private View backView;
	
	/**
	 * Cleared by close.
	 */
	public boolean active = false;

	public RankTabPage(Context context, RankTabType type) {
		super(context);
		tabType = type;
		setLayout(R.layout.rank_tab_layout);
		setupViews();
	}

	public void selectTab(RankTabType type){
		// The child index equals the enum ordinal, so the addView order in setupViews must match
		// RankTabType.
		tabFrame.showChildAt(type.ordinal());
		// Only the activity page is reloaded, whichever tab is chosen.
		hdTab.refresh();
	}
	
	public void setupViews() {
		backView = getById(R.id.nav_title_back);
		tabFrame = (CustomFrameLayout) getById(R.id.rank_page_frame);
		// Each page's constructor starts its own first load, so building this screen sends four
		// requests.
		hdTab = new TeamListPage(getContext());
		bdTab = new PlaneRankPage(getContext());
		jpTab = new GridRankPage(getContext());
		hjTab = new ListRankPage(getContext());
		tabFrame.addView(hdTab.getContentView());
		tabFrame.addView(bdTab.getContentView());
		tabFrame.addView(jpTab.getContentView());
		tabFrame.addView(hjTab.getContentView());
		backView.setOnClickListener(this);
		tabFrame.showChildAt(tabType.ordinal());
	}

	public void close() {
		active = false;
		FlightHomeActivity.planeHolder.showFront();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.nav_title_back) {
			close();
		}
	}
}
