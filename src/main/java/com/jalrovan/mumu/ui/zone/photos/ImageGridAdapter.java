package com.jalrovan.mumu.ui.zone.photos;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;

import java.util.List;

/**
 * An album's pictures; a tap picks or unpicks one, up to PhotoSettings.maxCount, past which the
 * handler is told (message 0).
 */
class ImageGridAdapter extends BaseListAdapter implements View.OnClickListener {
	private final BitmapCache cache = new BitmapCache();
	private final List selected;
	private final Handler handler;
	private ImageSelectCallback selectCallback;

	ImageGridAdapter(Context context, List images, List selected, Handler handler) {
		super(context, images);
		this.selected = selected;
		this.handler = handler;
	}

	void setSelectCallback(ImageSelectCallback callback) {
		selectCallback = callback;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = inflate(R.layout.image_grid_item);
		String path = (String) getItem(position);
		ImageView image = (ImageView) view.findViewById(R.id.image_grid_image);
		cache.loadBitmap(image, null, path, null);
		view.findViewById(R.id.image_grid_check).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
		view.setTag(path);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		String path = (String) view.getTag();
		if (selected.contains(path)) {
			selected.remove(path);
		} else if (selected.size() < PhotoSettings.maxCount) {
			selected.add(path);
		} else {
			handler.sendEmptyMessage(0);
		}
		notifyDataSetChanged();
		if (selectCallback != null)
			selectCallback.onSelected(selected.size());
	}
}
