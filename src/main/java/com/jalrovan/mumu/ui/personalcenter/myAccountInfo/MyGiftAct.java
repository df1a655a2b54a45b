/*
 * Lists the gifts the user has received, ten per request, with pull-to-refresh and load-more.
 * onCreate builds the views first and then requests page 1. Each successful result is appended to
 * the PagedList and the whole list is shown again, or an empty message appears if nothing has
 * arrived. Refresh resets the PagedList before asking for page 1 again, while load-more asks for
 * the next page.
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
import com.jalrovan.mumu.bean.net.PageInfo;

/**
 * 我的礼物页面
 *
 */
public class MyGiftAct extends BaseActivity implements ResultListener, PullListener {
	private CustomStatusListView statusListView;
	private ExListView listView;
    private GiftAdapter adapter;
    private PagedList giftModel = new PagedList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_gift);

		initViews();
		loadFirstPage();
	}

    private void initViews() {
        initTitle(R.id.pub_title_left_back_btn,"收到的礼物");
		statusListView = (CustomStatusListView) findViewById(R.id.my_gift_daily_list);

		adapter = new GiftAdapter(this, null);
 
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
		if (dataResult.isSuccess()) {
            PageInfo giftData = (PageInfo) dataResult.getData();
            // New items are added to what earlier pages loaded, so the adapter always gets the
            // combined list.
            giftModel.addData(giftData.getListData());
            if (giftModel.getList().size() > 0) {
                adapter.setList(giftModel.getList());
                listView.setPullLoadEnable(giftModel.hasMore());
				statusListView.showContent();
                // stopRefresh runs only on a non-empty success; an empty or failed result leaves
                // it untouched.
                listView.stopRefresh();
			} else {
				statusListView.showEmpty("您还没有收到礼物");
			}
		} else {
			statusListView.showError();
		}
	}

	@Override
	public void onLoadMore() {
		loadNextPage();
	}

	@Override
	public void onRefresh() {  
        // Clearing the PagedList first keeps the page 1 result from being added to the old
        // entries.
        giftModel.reset();
		DataManager.getAccountInfoManager().requestGiftList(1, 10, this);
	}

	public void loadFirstPage() {
        giftModel.reset();
		DataManager.getAccountInfoManager().requestGiftList(1, 10, this);
	}

	public void loadNextPage() {
		DataManager.getAccountInfoManager().requestGiftList(giftModel.getNextPage(), 10, this);
	}



}
