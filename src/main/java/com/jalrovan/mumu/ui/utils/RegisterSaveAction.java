/*
 * Follow-up task after a successful third registration step: stores the phone and password in the
 * account module, then opens the UserRegFour step. The values are saved before the activity is
 * started.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.login.UserRegFour;

/**
 * 注册第三步保存操作.
 */
class RegisterSaveAction implements TaskCallback {
	private final String phone;
	private final String password;
	private final Context context;

	RegisterSaveAction(RegisterResultCallback outer, String phone, String password, Context context) {
		this.phone = phone;
		this.password = password;
		this.context = context;
	}

	@Override
	public void execute() {
		ModuleHub.getAccountModule().savePhone(phone);
		ModuleHub.getAccountModule().savePassword(password);
		Intent intent = new Intent(context, UserRegFour.class);
		context.startActivity(intent);
	}

}
