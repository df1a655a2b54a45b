/*
 * When the chat dialog is dismissed, removes the notice-module view registered under the dialog's
 * user id, passed as a string.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.DialogInterface;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * 移出视图.
 * 
 */
class ChatDialogDismissListener implements DialogInterface.OnDismissListener {
	final ChatDialog outer;

	ChatDialogDismissListener(ChatDialog outer) {
		this.outer = outer;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 移出视图
        ModuleHub.getNoticeModule().removeView(String.valueOf(outer.userId));
	}
}
