/*
 * Handles the bottom menu opened on one photo of SecretPhotoView, tied to that photo's grid
 * position. Item 0 opens an image browser over every photo URL, starting at this position. Item 1
 * sends the photo as the new avatar and leaves the reply to AvatarSetCallback. Item 2 removes the
 * photo from the grid at once, updates the empty hint, then asks the server to delete it by album
 * id.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ImageBrowser;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.module.center.album.Album;

import java.util.ArrayList;
import java.util.HashMap;

class PhotoMenuListener implements ListDialogListener {
	
	private final int position;
	final SecretPhotoView owner;

	PhotoMenuListener(SecretPhotoView owner,int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onDialogClick(View view) {
	}

	@Override
	public void onItemClicked(AdapterView parent,
			View view, int menuIndex, long id) {
		HashMap<String, String> params = new HashMap<String, String>();
		
		// Cases 0 to 2 follow the order of the three menu items added in
		// SecretPhotoView.onItemClick.
		switch (menuIndex) {
		
		case 0:
			
			// Collects the URLs in grid order so that position points to the tapped photo in the
			// browser.
			ArrayList photos = new ArrayList<String>();
			for (int i = 0; i < owner.photoAdapter.getList().size(); i++) {
				photos.add(((Album) owner.photoAdapter.getList().get(i)).getPic());
			}
			
			ImageBrowser imageBrowser = new ImageBrowser(owner.context, photos, this.position,false);
			imageBrowser.show();
			break;
		case 1:
			params.clear();
			params.put("avatar", ((Album) owner.photoAdapter.getList().get(position)).getPic());
			LoadingDialog.show(this.owner.getContext(), "设置中");
			ModuleHub.getCenterModule().updateUserInfo(params, new AvatarSetCallback(this,position));
			break;
		case 2:
			// The album id is read before the entry is removed, because the entry is no longer in
			// the list afterwards.
			long albumId1 = ((Album) this.owner.photoAdapter.getList().get(position)).getAlbumId();
			this.owner.photoAdapter.getList().remove(position);
			this.owner.photoAdapter.notifyDataSetChanged();
			// The empty hint is updated immediately, without waiting for the server's delete
			// reply.
			this.owner.updateEmptyView(this.owner.photoAdapter.getList());
			ModuleHub.getCenterModule().deletePhoto(new PhotoDeleteCallback(this), albumId1);
			break;

		default:
			break;
		}

	}
}
