package com.jalrovan.mumu.ui.zone.photos;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Decodes one picture off the main thread, keeps it in the cache and shows it on the view.
 */
class BitmapLoadThread extends Thread {
	private final BitmapCache cache;
	private final String path;
	private final String thumbnail;
	private final ImageCallback callback;
	private final ImageView imageView;

	BitmapLoadThread(BitmapCache cache, boolean loadReal, String imgurl, String thumbnail, String path,
			ImageCallback callback, ImageView imageView) {
		this.cache = cache;
		this.path = path;
		this.thumbnail = thumbnail;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		try {
			final Bitmap bitmap = cache.decodeSampledBitmap(path);
			cache.putBitmap(path, bitmap);
			cache.handler.post(new Runnable() {
				@Override
				public void run() {
					imageView.setImageBitmap(bitmap);
					if (callback != null) {
						callback.imageLoaded(imageView, bitmap, thumbnail);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
