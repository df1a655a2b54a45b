/*
 * Loads every remote image after the first at size 200; the browser loaded the first one itself,
 * which is why the loop starts at 1.
 */
package com.jalrovan.mumu.module.baseui;

import android.widget.ImageView;

import com.jalrovan.mumu.bean.module.ModuleHub;

class PreloadRemoteRunnable implements Runnable {

	final ImageBrowser browser;

	PreloadRemoteRunnable(ImageBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void run() {
		for (int i = 1; i < browser.imageViews.size(); i++) {
			// 加载其它图片
			ModuleHub.getZoneModule().displayResized((ImageView) browser.imageViews.get(i),
					(String) browser.imagePaths.get(i),200);// 预览图
		}
	}
}
