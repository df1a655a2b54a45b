/*
 * Grid adapter for the photos picked for a post. Each image path in the list gets a cell showing a
 * downscaled bitmap, and one extra add cell follows that hands taps to the add callback. Cells are
 * recycled through a view holder kept in the view tag, and the add cell is hidden once three
 * images are present.
 */
package com.jalrovan.mumu.ui.zone;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrovan.mumu.R;

import java.util.List;

public class ZoneImageGridAdapter extends BaseAdapter {
	/**
	 * Target thumbnail size; decodeSampledBitmap keeps halving while both sides stay at or above
	 * these limits.
	 */
	private static int maxWidth = 100;
	private static int maxHeight = 100;
	
	private LayoutInflater inflater;
	
	private List images;

	public ZoneImageGridAdapter(Context context, List images) {
		this.inflater = LayoutInflater.from(context);
		this.images = images;
	}
	
	/**
	 * Reads only the image bounds first, then decodes with a power-of-two inSampleSize. Example:
	 * an 800x600 file halves to 400x300 (sample 2) and then to 200x150 (sample 4); halving again
	 * would give 75, which is below 100, so it decodes at sample 4, about 200x150.
	 */
	private Bitmap decodeSampledBitmap(String path){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decode bounds
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int height = options.outHeight;
		int width = options.outWidth;
		int sample = 1;
		while (height/2 >= maxHeight && width/2 >= maxWidth){
			height /= 2;
			width /= 2;
			sample *= 2;
		}
		
		BitmapFactory.Options decodeOption = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		decodeOption.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, decodeOption);
	}

	ZoneImageAddCallback addListener;

	public void setAddListener(ZoneImageAddCallback listener) {
		this.addListener = listener;
	}
	
	/**
	 * A null argument empties the current list in place instead of replacing it.
	 */
	public void setImages(List images) {
		if (images != null)
			this.images = images;
		else
			this.images.clear();
	}

	@Override
	public int getCount() {
		// One more than the image count: the last position is always the add cell.
		return images.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZoneImageViewHolder holder;
		if (convertView == null){
			holder = new ZoneImageViewHolder(this);
			convertView = inflater.inflate(R.layout.view_zone_image_add,
					null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_publish_image);
			convertView.setTag(holder);
		} else {
			holder = (ZoneImageViewHolder) convertView.getTag();
		}

		// Visibility is reset first because a recycled view may have been the hidden add cell.
		holder.imageView.setVisibility(View.VISIBLE);
		if (position < images.size()){
			Bitmap image = decodeSampledBitmap((String) images.get(position));
			holder.imageView.setImageBitmap(image);
			// Photo cells are made non-clickable, so a listener left on a recycled add cell does
			// not fire on a photo.
			holder.imageView.setClickable(false);
		} else {
			// With three or more images the add cell is hidden, so the grid offers no way to add a
			// fourth.
			if (images.size() >= 3)
				holder.imageView.setVisibility(View.GONE);
			holder.imageView.setImageResource(R.drawable.publish_image);
			holder.imageView.setClickable(true);
			holder.imageView.setOnClickListener(new ZoneImageAddClickListener(this));
		}

		return convertView;
	}
	
}
