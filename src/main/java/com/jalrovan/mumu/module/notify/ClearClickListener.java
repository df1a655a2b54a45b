/*
 * Second button of the TopicNotifyListener popup. It navigates to the topic screen for the push's
 * userId using the current context, then removes the popup from the normal queue.
 */
package com.jalrovan.mumu.module.notify;

import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ClearClickListener implements View.OnClickListener {

	private final PopupNoticeView dialog;
	final TopicNotifyListener owner;
	
	ClearClickListener(TopicNotifyListener owner, PopupNoticeView dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.joinTopic(App.currentContext, owner.owner.userId);
		PopupManager.trimNormalQueue().removePopup(dialog);
	}

}
