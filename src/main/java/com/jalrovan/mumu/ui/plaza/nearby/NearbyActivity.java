/*
 * Lists nearby users, filtered by a gender choice that persists in preferences as a float under
 * "filterGender". The first page is requested on creation. Pull-to-refresh requests page 1 again,
 * and load-more requests userList's next page. Picking an entry in GenderFilterDialog saves the
 * position, clears the list and requests page 1 behind a loading dialog. onResult appends each
 * page, and a StopRefreshTask is posted one second later to end the pull indicators.
 */
package com.jalrovan.mumu.ui.plaza.nearby;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.discover.NearbyResult;
import com.jalrovan.mumu.ui.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class NearbyActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ResultListener, PullListener, FilterDialogListener {
	private CustomStatusListView listView;
	ExListView exListView;
	private NearbyResult discoverData;
	private PagedList userList = new PagedList();
	private NearbyAdapter listAdapter;
	/**
	 * Position in the dialog list: 0 all, 1 male only, 2 female only.
	 */
	private int genderFilter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_frame_layout_number);
		initTitle(R.id.back_btn_bg, "附近的人");
		setRightButton("筛选", new FilterButtonListener(this));

		initViews();

		// initViews must run first, because it reads genderFilter from preferences.
		DataManager.getDiscoverManager().requestNearby(genderFilter, null, 1, this);
	}

	private void initViews() {
		// If nothing is stored, the default depends on the user's own sex: 2.0 when getSex() is 1,
		// otherwise 1.0. The float is cast back to an int position.
		genderFilter = (int) DataManager
				.getPreferences()
				.getFloat("filterGender",
						DataManager.getUserManager().getMyInfo().getSex() == 1 ? 2.0F : 1.0F);

		listView = (CustomStatusListView) findViewById(R.id.listView);
		exListView = listView.getExListView();
		exListView.setOnItemClickListener(this);
		exListView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.transparent)));
		exListView.setDividerHeight(1);

		listAdapter = new NearbyAdapter(this, null);

		exListView.setAdapter(listAdapter);
		exListView.setPullLoadEnable(false);
		exListView.setXListViewListener(this);

		listView.showLoading();
	}

	@Override
	public void onFilterDialogClick(View view) {
	}

	final void showFilterDialog() {
		List<String> list = new ArrayList<String>();
		list.add("全部用户");
		list.add("只看男");
		list.add("只看女");
		GenderFilterDialog dialog = new GenderFilterDialog(this);
		dialog.setListener(this);
		// The current filter is passed in so the dialog opens on the saved choice.
		dialog.setItems(list, true, genderFilter);
		dialog.show();
	}


	@Override
	public void onFilterItemClick(AdapterView parent, View view, int position, long id) {
		DataManager.getPreferences().putFloat("filterGender", (float) position);

		// The list is cleared first so the page-1 reply for the new gender is not appended to
		// users of the old one.
		userList.clear();
		genderFilter = position;
		DataManager.getDiscoverManager().requestNearby(genderFilter, null, 1, this);
		LoadingDialog.show(this, "加载中");
	}

	@Override
	public void onResult(Response r) {
		if (r.isSuccess()) {
			LoadingDialog.dismiss(1000);
			discoverData = (NearbyResult) r.getData();
			userList.addPage(discoverData.getPage());
			exListView.setPullLoadEnable(userList.hasMore());
			loadUsers();
		} else {
			ToastUtils.showText("请求失败");
			LoadingDialog.dismiss(1000);
			new Handler().postDelayed(new StopRefreshTask(this), 1000L);
			// The error message replaces the list only if no page has ever loaded, so existing
			// results stay visible.
			if (discoverData == null) {
				listView.showMessage("请求失败");
			}
		}
	}

	private void loadUsers() {
		new Handler().postDelayed(new StopRefreshTask(this), 1000L);
		listAdapter.setList(userList.getList());
		// The empty message depends on the page just received, not on the accumulated userList.
		if (discoverData.getPage().getList() == null || discoverData.getPage().getList().size() == 0) {
			listView.showMessage("附近10公里内还没有用户");
		} else {
			listView.showList();
		}
	}

	@Override
	public void onLoadMore() {
		DataManager.getDiscoverManager().requestNearby(genderFilter, null, userList.getNextPage(), this);
	}

	@Override
	public void onRefresh() {
		DataManager.getDiscoverManager().requestNearby(genderFilter, null, 1, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is shifted by one, treating row 0 of the ExListView as a non-data row.
		UserInfo user = (UserInfo) userList.getList().get(position - 1);
		DialogHelper.openUserDetail(this, user.getuId());
	}

}
