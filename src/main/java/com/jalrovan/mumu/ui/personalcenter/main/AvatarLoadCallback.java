/*
 * Takes the bitmap loaded for the avatar and shows it in the header panel's background view. It
 * then schedules DelayedRefreshCallback, which plays the panel's fade-in 500 ms later.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.graphics.Bitmap;

import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;

/**
 * 头像加载回调
 */
class AvatarLoadCallback implements ResultListener {

	final ProfileHeaderPanel owner;

	AvatarLoadCallback(ProfileHeaderPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Response response) {
		Bitmap bitmap = (Bitmap) response.getBitmap();
		// This reaches into the panel's package-private backgroundView field directly.
		owner.backgroundView.setImageBitmap(bitmap);
		DelayUtil.runDelayed(new DelayedRefreshCallback(this), 500);
	}
}
