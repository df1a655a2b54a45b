package com.jalrovan.mumu.ui.zone.photos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The albums: the first picture, the name and how many pictures.
 */
class AlbumAdapter extends BaseListAdapter {
	private final BitmapCache cache = new BitmapCache();

	AlbumAdapter(Context context, List albums) {
		super(context, albums);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflate(R.layout.album_item);
		AlbumHelper.ImageBucket bucket = (AlbumHelper.ImageBucket) getItem(position);
		ImageView image = (ImageView) view.findViewById(R.id.album_image);
		image.setImageBitmap(AlbumActivity.defaultBitmap);
		if (!bucket.imageList.isEmpty())
			cache.loadBitmap(image, null, (String) bucket.imageList.get(0), null);
		((TextView) view.findViewById(R.id.album_name)).setText(bucket.bucketName + "(" + bucket.imageList.size() + ")");
		return view;
	}
}
