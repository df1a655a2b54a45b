/*
 * Result of a photo-upload invite. The loading dialog is dismissed after a 300 delay; on success
 * InviteSentCallback runs after the same delay, so its dialog follows the loading dialog, and
 * failures toast the server message.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.share.DelayUtil;

class PhotoInviteCallback implements ResultListener {
	final PhotoSection section;

	PhotoInviteCallback(PhotoSection section) {
		this.section = section;
	}

	@Override
	public void onResult(Response response) {
		LoadingDialog.dismissDelayed(300);
		if (response.isSuccess())
			DelayUtil.runDelayed(new InviteSentCallback(this), 300);
		else
			ToastUtils.showText(response.getMessage());
	}
}
