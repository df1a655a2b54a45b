package com.jalrovan.mumu.ui.plaza.cowry;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.center.BeanCenter;
import com.jalrovan.mumu.bean.request.PagingData;
import com.jalrovan.mumu.bean.request.RequestCallback;
import com.jalrovan.mumu.bean.request.RequestResult;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.RefreshListener;
import com.jalrovan.mumu.module.result.PageResult;

/*
 *
 * 我的奖品
 */
public class CowryAct extends BaseActivity implements RequestCallback, RefreshListener {
	private CustomStatusListView listView;
	private ExListView exListView;
	private CowryAdapter adapter;
	private boolean resumed;
	boolean needRefresh;

	CowryPageHandler statusHandler;
	private PagingData model = new PagingData();
	int page = 1;

	private void initTitle() {
		setTitleText("我的奖品");
		setBackButton(2131230767);
	}

	private void initViews(){
		listView = (CustomStatusListView) findViewById(R.id.cowry_list_id);
		adapter = new CowryAdapter(this, null, new CowryItemListener(this));
		exListView = listView.getListView();
		exListView.setAdapter(adapter);
		exListView.setRefreshListener(this);
	}

	@Override
	public void onRequestResult(RequestResult response) {
		exListView.stopRefresh();
		if (response.isSuccess()) {
			PageResult cowry = (PageResult) response.getData();
			model.update(cowry);

			// An empty combined list shows the empty state even on success, and the adapter keeps
			// its old list.
			if (model.getList().size() > 0) {
				adapter.setList(model.getList());
				exListView.setLoadMoreEnabled(model.hasMore());
				listView.showContent();
			} else {
				listView.showEmpty();
			}

			// needRefresh is never set in this class, so statusHandler is only notified when
			// another class sets it.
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
		BeanCenter.getCowryMgr().requestCowryList(1, 10, this);
	}

	public void loadNextPage(){
		BeanCenter.getCowryMgr().requestCowryList(model.getNextPage(), 10, this);
	}

	/**
	 * page stays 1 in this class, so a reload on resume fetches the first 10 items again.
	 */
	public void reloadPage(){
		BeanCenter.getCowryMgr().requestCowryList(page, 10, this);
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
		// The shared static selection of CowryCompleteAct is cleared when this list closes, so
		// picks do not carry over to the next visit.
		CowryCompleteAct.selectedList.clear();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first onResume follows onCreate, which already loads, so only later resumes reload.
		if (resumed) {
			reloadPage();
		}
		resumed = true;
	}
}
