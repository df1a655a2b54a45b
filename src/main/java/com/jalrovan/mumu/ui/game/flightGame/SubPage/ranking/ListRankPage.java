/*
 * Paged list of award records, shown with DayRecordAdapter. initViews asks the game module for
 * page 1 and each load-more asks for the next page. Every reply lands in onResult, which shows the
 * awardList kept by the game module's holder instead of reading the response body. Pull-to-refresh
 * stays off, and load-more follows whether more pages remain.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.results.DayRecordAdapter;

public class ListRankPage extends RankBasePage implements PullRefreshListener {

    private DayRecordAdapter tabPage;
	private CustomFrameLayout stateFrame = null;
	private ExListView rankList = null;

	public ListRankPage(Context context) {
		super(context);
		setLayout(R.layout.rank_hj_page_layout);
		initViews();
	}

	@Override
	public void onResult(Response response) {
		super.onResult(response);
		// The response body is not read; the holder's awardList is shown whole through getAll.
		PagedList data = ModuleHub.getGameModule().getHolder().awardList;
		if (data.getAll().size() > 0) {
			tabPage.setList(data.getAll());
            // Load-more stays on only while the holder reports more pages.
            rankList.setLoadMoreEnabled(data.hasMore());
			stateFrame.showChild(R.id.common_in_pulllist);
		} else
			stateFrame.showChild(R.id.common_page_state_nodata);
		// With no pages left, refresh is switched off as well; it already starts off in initViews.
		if (!data.hasMore())
			rankList.setRefreshEnabled(false);
	}

	@Override
    public void onRefresh() {
	}

	@Override
    public void onLoadMore() {
		// The next page number comes from the same holder that onResult reads.
		PagedList data = ModuleHub.getGameModule().getHolder().awardList;
		ModuleHub.getGameModule().requestAward(data.getNextPage(), this);
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public void initViews() {
		super.initViews();
		stateFrame = (CustomFrameLayout) getById(R.id.common_list_state_frame);
		stateFrame.setVisibleIds(new int[]{R.id.common_in_pulllist, R.id.common_progress_layout, R.id.common_page_state_nodata});
		rankList = (ExListView) getById(R.id.common_in_pulllist);
		rankList.setDividerHeight(0);
		rankList.setDivider(new ColorDrawable());
		rankList.setDividerHeight(2);
		// Load-more starts on and is updated from hasMore after each reply.
		rankList.setLoadMoreEnabled(true);
		rankList.setRefreshEnabled(false);
		rankList.setPullRefreshListener(this);
		tabPage = new DayRecordAdapter(getContext(), null);
		rankList.setAdapter(tabPage);
		// Page 1 is requested here, and the constructor calls this after setting the layout, so
		// the views exist when the reply arrives.
		ModuleHub.getGameModule().requestAward(1, this);
	}
}
