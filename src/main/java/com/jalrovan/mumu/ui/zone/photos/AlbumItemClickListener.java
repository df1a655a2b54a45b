package com.jalrovan.mumu.ui.zone.photos;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped album's pictures in place of the album list.
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		intent.putExtra("imagelist", ((AlbumHelper.ImageBucket) activity.images.get(position)).imageList);
		activity.startActivity(intent);
		activity.finish();
	}
}
