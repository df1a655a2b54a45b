package com.jalrovan.mumu.ui.personalcenter.mywoor;

/**
 * Callback interface with one method, getScreenMetrics.
 */
public interface ConfirmListener {
	public void getScreenMetrics();
}
