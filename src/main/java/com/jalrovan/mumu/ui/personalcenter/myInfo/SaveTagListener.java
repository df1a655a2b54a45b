/*
 * Submits the tag text of MyTagActivity under the key "tag" when clicked, or shows a toast when
 * the text is empty.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.HashMap;

class SaveTagListener implements View.OnClickListener {

	final MyTagActivity activity;
	
	SaveTagListener(MyTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.tagText.getText().toString();
		// This catches both null and an empty string.
		if (content == null || content.isEmpty()) {
			ToastUtils.showText("不能为空");
		} else {
			HashMap<String, String> tag = new HashMap<String, String>();
			// Only the tag is sent; no other profile field goes into this map.
			tag.put("tag", content);
			ModuleHub.getCenterModule().updateUserInfo(tag, activity);
			// Shown after the request is started; MyTagActivity.onResult dismisses it on either
			// outcome.
			LoadingDialog.show(activity, "请等待");
		}
	}

}
