/*
 * Handles the reply to uploading one local file. On success it maps the local path to the remote
 * URL in uploadedUrls and registers the URL as a photo, passing the same index and paths on to
 * PhotoSaveCallback. On failure it moves straight to the next path.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.UploadResult;

class PhotoUploadCallback implements ResultListener {

	final SecretPhotoView owner;
	private final String[] urls;
	private final int index;

	PhotoUploadCallback(SecretPhotoView owner,
			String[] urls, int index) {
		this.owner = owner;
		this.urls = urls;
		this.index = index;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			UploadResult uploadResult = (UploadResult) response.getData();
			final String url = uploadResult.getHttpPath();
			this.owner.uploadedUrls.put(this.urls[this.index], url);

			ModuleHub.getCenterModule().addPhoto(
					new PhotoSaveCallback(this, url, index, urls), 1,
					uploadResult.getHttpPath(), "", "", "");
		} else {

			// Skipping to index + 1 keeps the chain moving after a failed upload.
			this.owner.uploadPhoto(this.index + 1, this.urls);
		}
	}
}
