/*
 * Reads the requirement text from MyStandardActivity. Non-empty text is sent as the "require"
 * field with a "please wait" dialog; empty text only shows a toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class RequireClickListener implements View.OnClickListener {
	final MyStandardActivity activity;

	RequireClickListener(MyStandardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		String requireString = this.activity.inputText.getText().toString();
		if (requireString != null && !requireString.equals("")) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("require", requireString);

			// The activity is passed in as the listener for the server reply.
			ModuleHub.getCenterModule().updateUserInfo(params, this.activity);

			LoadingDialog.show(this.activity, "请等待");
			
		}else {
			ToastUtils.showText("对另一半要求不能为空");
		}
	}
}
