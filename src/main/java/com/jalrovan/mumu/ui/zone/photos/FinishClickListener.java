package com.jalrovan.mumu.ui.zone.photos;

import android.view.View;

import com.jalrovan.mumu.third.photoutils.PhotoPicker;

/**
 * Hands the picked pictures to the picker's callback and closes the album screens.
 */
class FinishClickListener implements View.OnClickListener {
	final ImageGridActivity activity;

	FinishClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String[] paths = (String[]) PhotoSelection.selectedList.toArray(new String[0]);
		PhotoSelection.selectedList.clear();
		if (paths.length > 0 && PhotoPicker.getInstance().callback != null)
			PhotoPicker.getInstance().callback.onImageSelected(paths);
		activity.finish();
	}
}
