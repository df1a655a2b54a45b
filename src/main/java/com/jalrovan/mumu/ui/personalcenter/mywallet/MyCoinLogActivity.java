/*
 * Lists the user's coin income and spending records page by page. initList shows the loading state
 * and requests page 1, with pull-to-refresh disabled. Each load-more asks for the store's next
 * page. Every response goes to one shared CoinLogCallback, which reads and updates this activity's
 * package-visible fields.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.R;
import android.os.Bundle;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;

public class MyCoinLogActivity extends BaseActivity implements PullRefreshListener{

	/**
	 * Created with the activity itself. The request in initList is sent only after statusListView,
	 * listView and adapter are assigned, which the callback relies on.
	 */
	ResultListener loadCallback = new CoinLogCallback(this);
	CustomStatusListView statusListView;
	ExListView listView;
	WalletLogAdapter adapter;
	PagedList coinLogModel = new PagedList();

	private void initTitleBar() {
		showBackButton(R.id.back_view);
		setTitleText("金币收支明细");
	}

	private void initList() {
		statusListView = (CustomStatusListView)findViewById(R.id.status_listview);
		listView = statusListView.getListView();
		adapter = new WalletLogAdapter(this, null);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(false);
		listView.setRefreshListener(this);
		statusListView.showLoading();
		
		ModuleHub.getCenterModule().loadCoinLog(loadCallback, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_mywallet_coinlog_activity);
		initList();
		initTitleBar();
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		ModuleHub.getCenterModule().loadCoinLog(loadCallback,
				coinLogModel.getNextPage());
	}
}
