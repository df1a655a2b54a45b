/*
 * Deferred task posted by CenterFragment that shows the level-up dialog with the new level and the
 * honesty list. It reads App.currentContext when it runs, not when it was posted, so the dialog
 * appears in whatever context is current at that moment.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.ui.personalcenter.myInfo.LevelUpDialog;

import java.util.ArrayList;

/**
 * 晋级后显示升级对话框
 */
class LevelUpRunnable implements Runnable {

	private final int level;
	private final ArrayList honestyList;
	final CenterFragment owner;

	LevelUpRunnable(CenterFragment owner, int level, ArrayList honestyList) {
		this.owner = owner;
		this.level = level;
		this.honestyList = honestyList;
	}

	@Override
	public void run() {
		LevelUpDialog.show4(App.currentContext, level, honestyList);
	}
}
