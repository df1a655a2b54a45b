/*
 * Runs after the delay set by AvatarLoadCallback and starts the header panel's background fade-in,
 * reaching the panel through that callback.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import com.jalrovan.mumu.share.TaskCallback;

/**
 * 执行背景渐显动画
 */
class DelayedRefreshCallback implements TaskCallback {

	final AvatarLoadCallback owner;

	DelayedRefreshCallback(AvatarLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void execute() {
		owner.owner.playFadeIn();
	}
}
