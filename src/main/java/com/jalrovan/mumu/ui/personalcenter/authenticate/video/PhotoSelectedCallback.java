/*
 * Receives the photo picked in VideoImageAct and keeps only the first path; when that path is not
 * empty, it relabels the action button to submit and shows the decoded bitmap.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.third.photoutils.ImageCallback;

class PhotoSelectedCallback implements ImageCallback {

    final VideoImageAct activity;

    PhotoSelectedCallback(VideoImageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(String... images) {
        // A null or empty result leaves imagePath unchanged; an empty first path is still stored,
        // so the button goes on picking a photo.
        if (images != null && images.length > 0) {
            activity.imagePath = images[0];
            if (!TextUtils.isEmpty(activity.imagePath)) {
                activity.actionButton.setText("提交认证");
                activity.previewImage.setImageBitmap(BitmapUtils.loadBitmap(activity.imagePath));
            }
        }
    }
}
