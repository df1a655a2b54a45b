package com.jalrovan.mumu.ui.zone.photos;

import android.os.Handler;
import android.os.Message;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;

/**
 * Says so when a pick goes past the limit.
 */
class ImageGridHandler extends Handler {
	final ImageGridActivity activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ToastUtils.showText("最多选择" + PhotoSettings.maxCount + "张图片");
	}
}
