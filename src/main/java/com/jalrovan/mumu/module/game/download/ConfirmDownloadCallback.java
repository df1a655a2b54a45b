/*
 * Runs after the loading dialog closes in startGame; it tries to launch the info's package and,
 * only if that fails, installs the file named by the info's launcher.
 */
package com.jalrovan.mumu.module.game.download;

import com.jalrovan.mumu.share.TaskCallback;

class ConfirmDownloadCallback implements TaskCallback {

	final GameDownloadManager manager;

	private final GameDownloadInfo info;

	ConfirmDownloadCallback(GameDownloadManager manager, GameDownloadInfo info) {
		this.manager = manager;
		this.info=info;
	}

	@Override
	public void execute() {
		manager.installIfNeeded(info.getPackageName(), info.getLauncher());
	}
}
