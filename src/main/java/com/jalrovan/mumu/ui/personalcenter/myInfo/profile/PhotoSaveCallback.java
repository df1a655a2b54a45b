/*
 * Second step of each upload in SecretPhotoView, run after a file is uploaded and registered as an
 * album entry. On success it appends an Album with the uploaded URL and the returned album id to
 * the grid, updates the empty hint and copies the list into the cached user info. Whether or not
 * it succeeds, it continues the chain with uploadPhoto(index + 1).
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.album.Album;
import com.jalrovan.mumu.module.center.album.AlbumSummary;

class PhotoSaveCallback implements ResultListener {
	final PhotoUploadCallback owner;
	private final String url;
	private final int index;
	private final String[] urls;

	PhotoSaveCallback(PhotoUploadCallback owner,
			String url, int index, String[] urls) {
		this.owner = owner;
		this.url = url;
		this.index = index;
		this.urls = urls;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			AlbumSummary albumSummary = (AlbumSummary) response.getData();
			Album album = new Album();
			album.setPic(this.url);
			album.setAlbumId(albumSummary.getAlbumId());
			this.owner.owner.photoAdapter.getList().add(album);
			this.owner.owner.photoAdapter.notifyDataSetChanged();
			this.owner.owner.updateEmptyView(this.owner.owner.photoAdapter.getList());
			
			ModuleHub.getCenterModule().getMyInfo().setSecrct_photolist(this.owner.owner.photoAdapter.getList());
			this.owner.owner.uploadPhoto(this.index + 1, this.urls);
		} else {
			// Continuing on failure skips only this photo, so the chain still reaches its end and
			// closes the dialog.
			this.owner.owner.uploadPhoto(this.index + 1, this.urls);
		}
	}
}
