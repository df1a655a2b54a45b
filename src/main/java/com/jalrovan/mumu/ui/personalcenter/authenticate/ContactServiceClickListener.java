/*
 * Click handler that opens a private chat on the ServiceChannel.kefu channel, using the activity's
 * context and the R.string.kefu text resolved through the activity's resources as the last
 * argument.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.R;
import android.view.View;

import com.jalrovan.mumu.ui.chat.item.ServiceChannel;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ContactServiceClickListener implements View.OnClickListener {

	final IDAuthenticateNowAct activity;

	ContactServiceClickListener(IDAuthenticateNowAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 打开客服聊天窗口
		ActivityNavigator.openPrivateChat(activity.context, ServiceChannel.kefu.id, activity.getResources().getString(R.string.kefu));
	}

}
