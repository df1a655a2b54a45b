/*
 * Shows the user's diamond transaction list with pull-to-refresh and load-more, ten entries per
 * page. Each result page is appended to a PagedList, whose full list is handed to the adapter.
 * Refresh and the first load reset the PagedList and ask for page 1 again.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * @category 我的钻石明细页面
 *
 */
public class DiamondDetailAct extends BaseActivity implements ResultListener,PullListener {

	private CustomStatusListView statusListView;
	private ExListView listView;
	private DiamondAdapter adapter;
    private PagedList diamondModel = new PagedList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diamond_detail);
		
		// The first request is sent before initViews; onResult uses listView and adapter, so it
		// depends on the result arriving after initViews has run.
		loadFirstPage();
		
		initViews();
	}
	
	private void initViews() {
		
		initTitle(R.id.pub_title_left_back_btn,"钻石明细");

		statusListView = (CustomStatusListView) findViewById(R.id.diamond_detail_list);
		
		adapter = new DiamondAdapter(this, null);

		listView = statusListView.getExListView();
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		statusListView.showLoading();
	}

	@Override
	public void onResult(Response dataResult) {
		// Refresh is stopped on both success and failure, before the result is examined.
		listView.stopRefresh();
		if(dataResult.isSuccess()){
			PageInfo model = (PageInfo) dataResult.getData();
            diamondModel.addData(model.getListData());
			if (diamondModel.getList().size() > 0) {
                adapter.setList(diamondModel.getList());
                // Load-more stays on only while the PagedList reports more pages.
                listView.setPullLoadEnable(diamondModel.hasMore());
				statusListView.showContent();
			}else{
				statusListView.showEmpty("您还没有钻石收支");
			}
		}
		else{
			statusListView.showError();
		}
	}

	@Override
	public void onLoadMore() {
		loadNextPage();
	}

	@Override
	public void onRefresh() {
        diamondModel.reset();
		DataManager.getAccountInfoManager().requestDiamondDetail(1, 10, this);

	}
	public void loadFirstPage(){
        diamondModel.reset();
		DataManager.getAccountInfoManager().requestDiamondDetail(1, 10, this);
	}

	public void loadNextPage(){
		// Asks for whatever page the PagedList says comes next, with the same page size of 10.
		DataManager.getAccountInfoManager().requestDiamondDetail(diamondModel.getNextPage(), 10, this);
	}
}
