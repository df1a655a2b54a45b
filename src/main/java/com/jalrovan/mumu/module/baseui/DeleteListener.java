package com.jalrovan.mumu.module.baseui;

/**
 * Called when the last image is deleted, just before the browser closes.
 */
public interface DeleteListener {
	/**
	 * 删除
	 * @param imageBrowser 
	 */
	void onDelete(ImageBrowser imageBrowser);
}
