/*
 * Button handler for the dialog SuccessDialogCallback shows: it dispatches an MT_Update_MyInfo
 * event with a null value holder, and only after that finishes the activity held by that callback.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.view.View;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;

class FinishOnClickListener implements View.OnClickListener {

	final SuccessDialogCallback callback;

	FinishOnClickListener(SuccessDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// 通知用户信息有变更
		EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
		// 关闭认证界面
		callback.activity.finish();
	}

}
