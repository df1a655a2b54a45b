/*
 * Screen for the user's current goddess. onCreate finds the two layouts, starts loading the
 * profile for the pursuer uid in the cached user info, and sets up a title bar with a share
 * button. GoddessInfoCallback writes back into the package-private fields: it sets goddessUser and
 * creates the panels on the first load, and calls updateViews afterwards. ShareClickListener reads
 * goddessUser, so sharing does nothing until a profile has loaded.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoCardPanel;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.FollowPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.OtherInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.PhotoSection;

public class MyGoddessActivity extends BaseActivity implements
		View.OnClickListener {
	LinearLayout contentLayout;
	LinearLayout bottomLayout;
	MyInfoPanel myInfoPanel;
	PhotoSection otherInfoPanel;
	GoddessStatsPanel goddessPanel;

	MyInfoCardPanel myInfoCardPanel;
	OtherInfoPanel otherInfoCardPanel;
	FollowPanel otherInfoDetailPanel;

	UserDetail goddessUser;

	/** 更新界面 */
	void updateViews(UserDetail user) {
		// Every panel must already exist; GoddessInfoCallback calls this only after its first load
		// has built them.
		myInfoPanel.showProfile(user);
		myInfoCardPanel.update(user, false);

		// The stats are fetched again from the server, not taken from user.
		goddessPanel.loadStats();
		otherInfoPanel.bindUser(user);
		otherInfoDetailPanel.bindUser(user);

		otherInfoCardPanel.bindUserInfo(user);
	}

	private void initTitleBar() {
		showBackButton(R.id.title_normal_back);
		setTitleText("我的女神");
		setRightButtonIcon(R.drawable.ic_share_top_right, new ShareClickListener(this));
	}

	private void findViews() {
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_goddess);

		// 初始化控件
		findViews();

		// Runs after findViews, because the callback adds panels to contentLayout and
		// bottomLayout.
		loadGoddess();

		initTitleBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadGoddess() {
		LoadingDialog.show(this, "加载中");
		// The id comes from the cached user info's pursuer, which PursuerSetCallback updates when
		// a goddess is set.
		ModuleHub.getCenterModule().loadUserDetail(
				new GoddessInfoCallback(this),
				ModuleHub.getCenterModule().getMyInfo().getPursuer().getuId(), true);
	}
}
