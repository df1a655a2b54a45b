package com.jalrovan.mumu.ui.zone.photos;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told when BitmapCache has a picture for a view.
 */
public interface ImageCallback {
	void imageLoaded(ImageView imageView, Bitmap bitmap, String path);
}
