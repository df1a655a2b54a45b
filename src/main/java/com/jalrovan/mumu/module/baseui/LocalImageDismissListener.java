/*
 * Click listener on each local image view that closes the browser dialog when the image is tapped.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;

class LocalImageDismissListener implements View.OnClickListener {
	
	final ImageBrowser browser;
	
	LocalImageDismissListener(ImageBrowser browser) {
		this.browser = browser;
	}
	
	@Override
	public void onClick(View v) {
		browser.getDialog().dismissSafely();
	}
}
