/*
 * Lists the physical prizes the user has won, ten per request, with pull-to-refresh and load-more.
 * The list is loaded in onResume rather than onCreate, so every return to the screen redoes the
 * list setup and fetches page 1 again. Each successful result is merged into a PagedList and shown
 * whole, with load-more on while more pages remain.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.graphics.drawable.ColorDrawable;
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
import com.jalrovan.mumu.module.account.NoticePageList;

/**
 * @category 我获得的实物奖品页面
 *
 */
public class MyPrizeAct extends BaseActivity implements ResultListener,PullListener {

	private CustomStatusListView statusListView;
	private ExListView listView;
	private PrizeAdapter adapter;
    private PagedList prizeModel = new PagedList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_prize);

        initTitle(R.id.pub_title_left_back_btn, "获得的奖品");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first start as well as on every later resume.
		loadFirstPage();
	}

	private void initViews() {

		statusListView = (CustomStatusListView) findViewById(R.id.my_prize_list);

		adapter = new PrizeAdapter(this, null);

		listView = statusListView.getExListView();
		// 设置分割线
		listView.setDivider(new ColorDrawable(getResources().getColor(R.color.cccccc)));
		listView.setDividerHeight(1);

		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		statusListView.showLoading();
	}

	@Override
	public void onResult(Response dataResult) {
		if(dataResult.isSuccess()){
			NoticePageList model = (NoticePageList) dataResult.getData();
            // NoticePageList is merged as a whole, unlike the other lists, which pass getListData().
            prizeModel.addData(model);
			if (prizeModel.getList().size() > 0) {
                adapter.setList(prizeModel.getList());
                listView.setPullLoadEnable(prizeModel.hasMore());
				statusListView.showContent();
                listView.stopRefresh();
			}else{
				statusListView.showEmpty("您还没有获得实物奖品");
			}
		}else{
			statusListView.showError();
		}
	}

	@Override
	public void onLoadMore() {
		loadNextPage();
	}

	@Override
	public void onRefresh() {
        prizeModel.reset();
		// The leading 0 is passed the same way in all three requests; only the page number
		// changes.
		DataManager.getAccountInfoManager().requestPrizeList(0,1, 10, this);
	}
	public void loadFirstPage(){
		// initViews runs here, so each call gives the list a new PrizeAdapter and shows the
		// loading state before the request goes out.
		initViews();
        prizeModel.reset();
		DataManager.getAccountInfoManager().requestPrizeList(0, 1, 10, this);
	}

	public void loadNextPage(){
		DataManager.getAccountInfoManager().requestPrizeList(0, prizeModel.getNextPage(), 10, this);
	}

}
