/*
 * Lists users found by a search in rows of three, and shows the active search filters in a panel
 * above the list. A search condition returned from another screen under request code 20 is turned
 * by fillConditions into label rows and into the params map. That same map is then reused by every
 * loadUsers call: the first page, the next page, and a reload when the fragment is shown again.
 * All list data lives in the contact module helper's requestA PagedList, so after each reply
 * onResult rebuilds the rows from that list rather than from the response. The state field records
 * whether any filter is active and is reapplied to the panel after every reply.
 */
package com.jalrovan.mumu.ui.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.Throttle;
import com.jalrovan.mumu.module.api.SearchCondition;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PullRefreshListener;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.module.discover.UserPageResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverPhotoFragment extends BaseFragment implements View.OnClickListener, EventListener,
		ResultListener, PullRefreshListener {
	private SmallAvatarAdapter photoAdapter;

	CustomStatusListView statusListView;
	private ExListView listView;
	private LinearLayout loadingLayout;
	private LinearLayout contentLayout;
	private TextView searchButton;
	private SearchCondition condition;

	private Throttle requester = new Throttle();

	/**
	 * Request filters keyed by server field name. They are refilled on each new condition and
	 * cleared on a plain search, then passed unchanged to every loadUsers call, including the
	 * page-2 follow-up and later pages.
	 */
	HashMap params = new HashMap();
	/**
	 * Shared between fillConditions, onClick and onResult. The value miss hides the filter panel,
	 * and onResult reapplies whatever value is held here once each reply is handled.
	 */
	private LoadState state = LoadState.miss;

	/**
	 * Rebuilds the panel and params from scratch, so filters from an earlier condition never
	 * linger. A field counts as set only when it is nonzero or non-empty, and each set field adds
	 * one label row plus its params entries. A null condition leaves params empty and hides the
	 * panel.
	 */
	private void fillConditions(SearchCondition condnt) {
		boolean showLoading = false;
		contentLayout.removeAllViews();
		params.clear();
		LogUtils.logObject(condnt);
		if (condnt == null) {
			applyState(LoadState.miss);
		} else {

			if (!TextUtils.isEmpty(condnt.getProvince())
					&& !condnt.getProvince().equals("")) {
				addConditionRow(ProfileOptions.mergeRange(
						condnt.getProvince(), condnt.getCity(), ""));
				params.put("province",
						!TextUtils.isEmpty(condnt.getProvince()) ? condnt
								.getProvince() : null);
				LogUtils.logObject(condnt.getCity().equals(condnt.getProvince()));
				// City is sent as null when it is empty or equal to the province, so a condition
				// whose city and province hold the same name sends only the province.
				params.put("city",
						(!TextUtils.isEmpty(condnt.getCity())
								&& !condnt.getCity().equals("") && !condnt
									.getCity().equals(condnt.getProvince())) ? condnt
								.getCity() : null);
				showLoading = true;
			}
			if (condnt.getSex() != 0) {
				// The sex value is used directly as an index into genderOptions, so it must fall
				// inside that array.
				addConditionRow(ProfileOptions.genderOptions[condnt.getSex()]);
				params.put("gender", condnt.getSex());
				showLoading = true;
			}
			if (condnt.getMinAge() != 0) {
				addConditionRow(ProfileOptions.formatAge(condnt.getMinAge(),
						condnt.getMaxAge(), ""));
				// Only a nonzero min age opens this block; max_age is still sent, and it is sent
				// as null when it is zero.
				params.put("min_age", condnt.getMinAge() != 0 ? condnt
						.getMinAge() : null);
				params.put("max_age", condnt.getMaxAge() != 0 ? condnt
						.getMaxAge() : null);
				showLoading = true;
			}
			if (condnt.getMinHeight() != 0) {
				addConditionRow(ProfileOptions.formatHeight(
						Integer.valueOf(condnt.getMinHeight()),
						Integer.valueOf(condnt.getMaxHeight()), ""));
				params.put("min_height", condnt.getMinHeight() != 0 ? condnt
						.getMinHeight() : null);
				params.put("max_height", condnt.getMaxHeight() != 0 ? condnt
						.getMaxHeight() : null);
				showLoading = true;
			}
			if (condnt.getStar() != 0) {
				addConditionRow(ProfileOptions.getZodiacLabel(
						condnt.getStar(), ""));
				params.put("star", condnt.getStar() == 0 ? null : condnt
						.getStar());
				showLoading = true;
			}
			if (condnt.getIncome() != 0) {
				addConditionRow(ProfileOptions.getIncomeLabel(
						condnt.getIncome(), ""));
				params.put("income", condnt.getIncome() == 0 ? null : condnt
						.getIncome());
				showLoading = true;
			}
			if (condnt.getCertifyIdcard() != 0) {
				addConditionRow(ProfileOptions.getIdentityAuthLabel(condnt
						.getCertifyIdcard()));
				params.put("certify_idcard",
						condnt.getCertifyIdcard() == 0 ? null : condnt
								.getCertifyIdcard());
				showLoading = true;
			}
			if (condnt.getCertifyPhone() != 0) {
				addConditionRow(ProfileOptions.getPhoneAuthLabel(condnt
						.getCertifyPhone()));
				params.put("certify_phone",
						condnt.getCertifyPhone() == 0 ? null : condnt
								.getCertifyPhone());
				showLoading = true;
			}
			if (condnt.getCertifyVideo() != 0) {
				addConditionRow(ProfileOptions.getVideoAuthLabel(condnt
						.getCertifyVideo()));
				params.put("certify_video", condnt.getCertifyVideo() != 0 ? condnt
						.getCertifyVideo() : null);
				showLoading = true;
			}
			// If no field was set, the state stays miss and the panel is hidden even though the
			// condition itself was non-null.
			state = showLoading ? LoadState.loading : LoadState.miss;
			applyState(state);
		}

	}

	/**
	 * Both loading and normal show the panel; only miss hides it.
	 */
	private void applyState(LoadState state) {
		switch (state) {
		case loading:
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case normal:
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		case miss:
			loadingLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Each row is inflated without a parent and appended to contentLayout, so rows appear in the
	 * order fillConditions adds them.
	 */
	private View addConditionRow(String text) {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View conditionRow = inflater.inflate(
				R.layout.discover_photo_condition_row, null);
		TextView textView = (TextView) conditionRow
				.findViewById(R.id.condition_text);
		textView.setText(text);
		contentLayout.addView(conditionRow);
		return conditionRow;
	}

	/**
	 * The adapter is attached before any data is read. When the helper holds an empty list, page 1
	 * is requested with the current params and the list shows its loading view. Otherwise the
	 * cached list is shown at once.
	 */
	private void initViews() {
		photoAdapter = new SmallAvatarAdapter(getActivity(), null);
		statusListView = (CustomStatusListView) findView(R.id.status_list_view);
		listView = statusListView.getListView();
		listView.setAdapter(photoAdapter);
		listView.setPullRefreshListener(this);

		loadingLayout = ((LinearLayout) findView(R.id.loading_layout));
		contentLayout = ((LinearLayout) findView(R.id.conditions_layout));
		searchButton = ((TextView) findView(R.id.search_button));
		searchButton.setOnClickListener(this);

		PagedList pagedList = ModuleHub.getContactModule().getHelper().requestA;
		if (pagedList != null && pagedList.getAll().size() <= 0) {
			ModuleHub.getContactModule().loadUsers(params, true, false, 1, this);
			statusListView.showLoading();
		} else {
			photoAdapter.setList(groupIntoRows());
			List data = pagedList.getAll();
			if (data.size() == 0)
				statusListView.showEmpty("没有找到用户，一定是服务器出错了");
			else if (data.size() < 3) {
				statusListView.showContent();
				listView.setPullLoadEnable(false);
			} else {
				statusListView.showContent();
				listView.setPullLoadEnable(pagedList.hasMore());
			}
		}
	}

	@Override
	public void onEvent(EventType tp, ValueHolder holer) {
		switch (tp) {
		case MT_Discover_message_change:
			break;
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// ResultListener
	@Override
	public void onResult(Response response) {
		// What is displayed is read from the shared PagedList, not from the reply. The reply is
		// used only to decide whether to fetch page 2.
		PagedList pagedList = ModuleHub.getContactModule().getHelper().requestA;

		if (response.isSuccess()) {
			UserPageResponse entity = (UserPageResponse) response.getData();

			// 本次成功查询到的人数是1页、数量不足30人并加载到了至少一个人，那么就继续查询第2页
			if (entity.getUsers().getCurrentPage() == 1 && pagedList.getAll().size() < 30 && entity.getUsers().getItems().size() > 0) {
				// This request passes this fragment as its listener, so the reply comes back here
				// reporting current page 2 and skips this branch. The chain therefore stops after
				// one extra request. The dialog and the pull indicators stay up until that second
				// reply arrives.
				ModuleHub.getContactModule().loadUsers(params, false, true, 2, this);
				return;
			}

			// 再一次和数据源做同步
			photoAdapter.setList(groupIntoRows());

			LogUtils.logObject(groupIntoRows().size());
			List data = pagedList.getAll();
			if (data.size() == 0)
				statusListView.showEmpty("没有搜索到符合条件的用户");
			else if (data.size() < 3) {
				statusListView.showContent();
				listView.setPullLoadEnable(false);
			} else {
				statusListView.showContent();
				listView.setPullLoadEnable(pagedList.hasMore());
			}

		} else {
			// On failure the adapter is not touched, so the rows already shown stay in place
			// behind the error view.
			statusListView.showError("", new PhotoRetryListener(this));
		}
		// These run for both success and failure. They close the dialog opened by a search or a
		// new condition, and end any pull refresh or load-more in progress.
		applyState(state);
		LoadingDialog.dismiss();
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	// //////////////////////////////////////////////////////////////////////////
	// PullRefreshListener
	@Override
	public void onRefresh() {
		// The refresh is deferred by 500 ms through PhotoMoreTask instead of calling loadUsers
		// directly here.
		DelayUtil.runDelayed(new PhotoMoreTask(DiscoverPhotoFragment.this), 500);
	}

	@Override
	public void onLoadMore() {
		PagedList pagedList = ModuleHub.getContactModule().getHelper().requestA;
		// Asks for the page after the last one held, using the same filters as the first page.
		ModuleHub.getContactModule().loadUsers(params, false, false, pagedList.getNextPage(), this);
	}

	/**
	 * 把用户列表按每行三个分组；余下不足三个的（总数不足三个时即整个列表）作为最后一行
	 */
	public ArrayList groupIntoRows() {
		ArrayList<ArrayList<UserInfo>> combinedPhotos = new ArrayList<ArrayList<UserInfo>>();
		// The cast requires getAll to return an ArrayList.
		ArrayList<UserInfo> photos = (ArrayList<UserInfo>) ModuleHub
				.getContactModule().getHelper().requestA.getAll();
		ArrayList<UserInfo> row = new ArrayList<UserInfo>();
		// For example, 7 users give rows of 3, 3 and 1, and 0 users give an empty list.
		for (int i = 0; i < photos.size(); i++) {
			row.add(photos.get(i));
			if (row.size() == 3) {
				combinedPhotos.add(row);
				row = new ArrayList<UserInfo>();
			}
		}
		if (row.size() > 0) {
			combinedPhotos.add(row);
		}
		return combinedPhotos;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful reply to request code 20 that carries a condition extra is handled;
		// anything else leaves the filters and the list as they were.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 20)
			if (data.getSerializableExtra("condition") != null) {
				condition = ((SearchCondition) data
						.getSerializableExtra("condition"));
				LogUtils.logObject(condition);
				fillConditions(condition);
				LoadingDialog.show(getActivity(), "");
				// fillConditions runs first, so params already hold the new filters when
				// PhotoRefreshTask runs one second later.
				DelayUtil.runDelayed(new PhotoRefreshTask(
						DiscoverPhotoFragment.this), 1000);
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			// A plain search drops all filters and hides the panel before PhotoLoadTask runs 500
			// ms later.
			state = LoadState.miss;
			params.clear();
			LoadingDialog.show(getActivity(), "");
			DelayUtil.runDelayed(
					new PhotoLoadTask(DiscoverPhotoFragment.this),
					500);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The layout must be inflated before initViews, because its findView calls read from it.
		inflateView(R.layout.discover_photo_fragment);

		initViews();

		// Subscribes this fragment to MT_Discover_message_change, which is delivered to onEvent.
		handleRequest(EventType.MT_Discover_message_change, this);

		return getRootView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// 重新显示时，间隔满60秒才重新加载
			if (requester.tryAcquire(60000L)) {
				// Reloads page 1 with whatever filters params currently holds, so the last search
				// condition stays in force.
				ModuleHub.getContactModule().loadUsers(params, true, false, 1, this);
			}
		}
	}

}
