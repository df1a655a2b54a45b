/*
 * Shows the user's prize list as a paged list in a CustomStatusListView. Pages of 10 are requested
 * from the chat module with this activity as the listener. Each reply is merged into the PagedList
 * model, and the view switches to content, empty or error. Pull-to-refresh asks for page 1,
 * load-more asks for the model's next page, and each resume after the first calls reloadPage.
 * Destroying the screen clears CowryCompleteAct.extras.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PageInfo;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.RefreshListener;

/*
 *
 * 我的奖品
 */
public class CowryAct extends BaseActivity implements ResultListener, RefreshListener {
	private CustomStatusListView listView;
	private ExListView exListView;
	private CowryAdapter adapter;
	/**
	 * Stays false until the first onResume, so the resume right after onCreate does not repeat the
	 * page-1 request that onCreate already made.
	 */
	private boolean resumed;
	/**
	 * When set, the next successful reply calls statusHandler.onPageLoaded once and then clears
	 * the flag.
	 */
	boolean needRefresh;

	CowryPageHandler statusHandler;
	private PagedList model = new PagedList();
	/**
	 * The page number used by reloadPage; it starts at 1.
	 */
	int page = 1;

	private void initTitle() {
		setTitleText("我的奖品");
		setBackButton(R.drawable.titlebar_back);
	}

	private void initViews(){
		listView = (CustomStatusListView) findViewById(R.id.cowry_list_id);
		adapter = new CowryAdapter(this, null);
		exListView = listView.getListView();
		exListView.setAdapter(adapter);
		exListView.setRefreshListener(this);
	}

	@Override
	public void onResult(Response response) {
		// Called before the success check, so the refresh indicator stops on both success and
		// failure.
		exListView.stopRefresh();
		if (response.isSuccess()) {
			PageInfo cowry = (PageInfo) response.getData();
			model.update(cowry);

			if (model.getList().size() > 0) {
				adapter.setList(model.getList());
				// Load-more stays enabled only while the model reports more pages.
				exListView.setLoadMoreEnabled(model.hasMore());
				listView.showContent();
			} else {
				// Shown when the merged list holds zero items after the update.
				listView.showEmpty();
			}

			if (needRefresh) {
				statusHandler.onPageLoaded();
				needRefresh = false;
			}
		} else {
			listView.showError();
		}
	}

	@Override
	public void onRefresh() {
		loadFirstPage();
	}

	@Override
	public void onLoadMore() {
		loadNextPage();
	}

	public void loadFirstPage(){
		ModuleHub.getChatModule().requestCowryList(1, 10, this);
	}

	public void loadNextPage(){
		ModuleHub.getChatModule().requestCowryList(model.getNextPage(), 10, this);
	}

	public void reloadPage(){
		ModuleHub.getChatModule().requestCowryList(page, 10, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cowry_act);

		initTitle();
		initViews();

		loadFirstPage();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		resumed = false;
		CowryCompleteAct.extras.clear();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: onCreate loads page 1 and the first onResume only sets the flag; coming back
		// from another screen then calls reloadPage.
		if (resumed) {
			reloadPage();
		}
		resumed = true;
	}
}
