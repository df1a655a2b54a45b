package com.jalrovan.mumu.ui.game.gameInvite;

import android.os.Bundle;

import com.jalrovan.mumu.module.baseui.BaseActivity;

public class PlaneFightActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903360);
	}

}
