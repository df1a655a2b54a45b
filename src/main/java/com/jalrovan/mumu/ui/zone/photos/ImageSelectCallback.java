package com.jalrovan.mumu.ui.zone.photos;

import com.jalrovan.mumu.R;

/**
 * Shows on the done button how many pictures are picked.
 */
class ImageSelectCallback {
	final ImageGridActivity activity;

	ImageSelectCallback(ImageGridActivity activity) {
		this.activity = activity;
	}

	void onSelected(int count) {
		activity.setRightButtonColor("完成(" + count + ")", activity.getResources().getColor(R.color.white), new FinishClickListener(activity));
	}
}
