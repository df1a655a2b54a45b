/*
 * Shows a grid of users who recently visited the logged-in user. onCreate sets up the views, binds
 * an empty VisitorAdapter, fills the greeting and a no-visitors tip, and then requests the first
 * page of visitors with this activity as listener. onResult adds each returned page to a
 * PagedList. Once that list holds any users, it changes the tip and hands the accumulated list to
 * the adapter.
 */
package com.jalrovan.mumu.ui.personalcenter.myvisit;

import com.jalrovan.mumu.R;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.discover.UserPageResponse;

import java.util.List;

public class RecentVisitorsAct extends BaseActivity implements ResultListener {
	private GridView gridView;
	private TextView tipView;
	private TextView greetingView;
	private VisitorAdapter adapter;

	private UserPageResponse visitorResult;
	private List visitors;
	private PagedList visitorStore = new PagedList();

	private void loadVisitors() {
		// The store is cleared before the request because onResult only adds pages. Without this,
		// a second load would append page 1 onto old results.
		visitorStore.reset();
		ModuleHub.getContactModule().getRecentVisitors(1, 30, this);
	}

	private void initViews() {
		setTitleText("最近来访");
		showBackButton(R.id.back_view);
		setTransitionAnims(R.anim.left_in, R.anim.left_out);
		gridView = (GridView) findViewById(R.id.gv_visit);
		tipView = (TextView) findViewById(R.id.tv_visitor_remind);
		greetingView = (TextView) findViewById(R.id.tv_visitor_nickname);
		adapter = new VisitorAdapter(this, null);
		gridView.setAdapter(adapter);
		
		greetingView.setText("Hi~ " + ModuleHub.getCenterModule().getLoginUser().getNickName());
		tipView.setText("最近还没有用户访问过你");
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			visitorResult = (UserPageResponse) response.getData();
			visitorStore.addPage(visitorResult.getUsers());
			// On a failed or empty response the tip keeps the no-visitors text set in initViews,
			// and the grid stays empty.
			if (visitorStore.getAll().size() > 0) {
				tipView.setText("以下是最近访问过你的用户");
				visitors = visitorStore.getAll();
				adapter.setList(visitors);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recentvisitors_act);
		// initViews must run first because onResult writes to tipView and adapter, which are null
		// until then.
		initViews();
		loadVisitors();
	}

}
