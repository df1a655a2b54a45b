/*
 * Reloads every browser image, including index 0, at half the screen width and without a
 * placeholder, after the size-200 loads.
 */
package com.jalrovan.mumu.module.baseui;

import android.widget.ImageView;

import com.jalrovan.mumu.bean.module.ModuleHub;

class ResizeRemoteRunnable implements Runnable {

	final ImageBrowser browser;

	ResizeRemoteRunnable(ImageBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void run() {
		for (int i = 0; i < browser.imageViews.size(); i++) {
			ModuleHub.getZoneModule().displayResizedNoPlaceholder((ImageView) browser.imageViews.get(i),
					(String) browser.imagePaths.get(i),ModuleHub.getAppModule().getScreenWidth() / 2);
		}
	}
}
