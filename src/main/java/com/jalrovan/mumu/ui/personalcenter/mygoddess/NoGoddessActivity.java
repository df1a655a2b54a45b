/*
 * Screen for choosing a goddess when none is set. It shows RecommendGoddessPanel when the cached
 * goddess data's flag is 2 and GoddessListPanel otherwise. As a GoddessSetListener, it closes
 * itself and opens the new goddess's profile once one has been set.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class NoGoddessActivity extends BaseActivity implements
		GoddessSetListener {
	private LinearLayout contentLayout;
	private GoddessListPanel noGoddessPanel;
	private RecommendGoddessPanel recommendPanel;

	private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.layout_container);
		// Any flag other than 2 falls through to the list panel.
		if (ModuleHub.getCenterModule().getGoddessData().profile.getFlag() == 2) {
			recommendPanel = new RecommendGoddessPanel(this);
			contentLayout.addView(recommendPanel.getContentView());
		} else {
			noGoddessPanel = new GoddessListPanel(this);
			contentLayout.addView(noGoddessPanel.getContentView());
		}
	}

	private void initTitle() {
		showBackButton(R.id.title_normal_back);
		setTitleText("追求女神");
	}

	@Override
	public void onGoddessSet() {
		// finish() only schedules closing, so openUserInfo still runs with this activity as
		// context and reads the uid that PursuerSetCallback has just stored.
		finish();
		ActivityNavigator.openUserInfo(this, ModuleHub.getCenterModule().getMyInfo()
				.getPursuer().getuId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nogoddess);

		initViews();
		initTitle();
	}
}
