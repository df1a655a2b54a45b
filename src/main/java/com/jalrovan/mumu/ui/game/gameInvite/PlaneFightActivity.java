/*
 * Activity that only displays the plane-fight game layout and adds nothing to the base activity.
 */
package com.jalrovan.mumu.ui.game.gameInvite;

import com.jalrovan.mumu.R;
import android.os.Bundle;

import com.jalrovan.mumu.module.baseui.BaseActivity;

public class PlaneFightActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_planefight_activity);
	}

}
