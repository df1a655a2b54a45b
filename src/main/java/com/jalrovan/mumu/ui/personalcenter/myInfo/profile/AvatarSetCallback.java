/*
 * Handles the server reply to setting a photo as the avatar. On success it shows a toast, stores
 * that photo's picture as the icon in the cached user info, broadcasts MT_MyInfo_Change and closes
 * the loading dialog. On failure it shows a toast and closes the dialog.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.album.Album;

class AvatarSetCallback implements ResultListener {
	final PhotoMenuListener owner;
	private final int position;

	AvatarSetCallback(PhotoMenuListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onResult(Response response) {
		if(response.isSuccess()) {
			ToastUtils.showText("设置成功");
			// The photo is looked up by position in the grid's list when the reply arrives, so the
			// list must keep the same order from the menu tap until then.
			ModuleHub.getCenterModule().getMyInfo().setIcon(
					(((Album) this.owner.owner.photoAdapter.getList().get(
							this.position)).getPic()));
			
			EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, new AvatarChangedEvent(this));
			LoadingDialog.dismiss();
		} else {
			ToastUtils.showText("设置失败");
			LoadingDialog.dismiss();
		}
	}
}
