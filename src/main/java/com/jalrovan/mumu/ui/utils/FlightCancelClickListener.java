/*
 * Cancel button for the in-team prompt built by FlightEnterAction; it closes the dialog shown
 * through DialogHelper.
 */
package com.jalrovan.mumu.ui.utils;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

// 取消,点击关闭对话框
class FlightCancelClickListener implements View.OnClickListener {
	FlightCancelClickListener(FlightEnterAction outer) {
	}

	@Override
	public void onClick(View v) {
		DialogHelper.close();
	}
}
