/*
 * Sends the text typed in the about-me activity as the "aboutme" profile field when the view is
 * clicked, and shows a toast instead when the text is empty. The request is started before the
 * loading dialog is shown, and the activity itself is passed along with the params.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class AboutMeSaveListener implements View.OnClickListener {
	
	final AboutMeActivity activity;
	
	AboutMeSaveListener(AboutMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.editText.getText().toString();
		if (text == null || (text != null && text.equals(""))) {
			ToastUtils.showText("自我介绍不能为空");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("aboutme", text);
			ModuleHub.getCenterModule().updateUserInfo(params, activity);
			LoadingDialog.show(activity, "请等待");
		}
	}

}
