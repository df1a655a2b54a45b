/*
 * Decodes local image files into bitmaps no larger than 256 pixels on either side. Results are
 * cached by path behind SoftReference, so the garbage collector may drop them under memory
 * pressure. loadBitmap uses the full path if present, otherwise the thumbnail. It returns a cached
 * bitmap straight away, or else clears the ImageView and starts a BitmapLoadThread. putBitmap is
 * how decoded bitmaps enter the cache.
 */
package com.jalrovan.mumu.ui.zone.photos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 图片缓存
 */
public class BitmapCache extends Activity {

	/**
	 * A Handler made without a Looper binds to the thread that builds this object.
	 */
	public Handler handler = new Handler();

	public final String tag = getClass().getSimpleName();

	/**
	 * Maps path strings to SoftReference-wrapped bitmaps.
	 */
	private HashMap cache = new HashMap();

	public Bitmap decodeSampledBitmap(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		// 缩小到宽高都不超过 256 的 2 的幂次采样率
		int i = 0;
		// Example: 1000x600 fails at i=0 and i=1 (500 > 256), then passes at i=2 (250x150), so
		// inSampleSize is 4. If the bounds decode fails, outWidth is -1, which passes at once with
		// a sample size of 1.
		while (true) {
			if (((options.outWidth >> i) <= 256)
					&& ((options.outHeight >> i) <= 256)) {
				in = new BufferedInputStream(
						new FileInputStream(new File(path)));
				options.inSampleSize = (int) Math.pow(2.0D, i);
				options.inJustDecodeBounds = false;
				// The second stream is closed once decoded.
				Bitmap bmp = BitmapFactory.decodeStream(in, null, options);
				in.close();
				return bmp;
			}
			i += 1;
		}
	}

	public void loadBitmap(ImageView imageview, String imgurl,
			String thumbnail_imgurl, ImageCallback callback) {
		if (TextUtils.isEmpty(imgurl) && TextUtils.isEmpty(thumbnail_imgurl)) {
			Log.e(this.tag, "no paths pass in");
			return;
		}
		// True when the full path was chosen over the thumbnail; it is passed on to the load
		// thread.
		boolean load_the_real = false;
		String iurl;
		if (!TextUtils.isEmpty(imgurl)) {
			load_the_real = true;
			iurl = imgurl;
		} else {

			if (!TextUtils.isEmpty(thumbnail_imgurl)) {
				iurl = thumbnail_imgurl;
			} else
				return;
		}

		if (this.cache.containsKey(iurl)) {
			// The soft reference may already be cleared; a null result falls through to a fresh
			// load.
			Bitmap bitmap = (Bitmap) ((SoftReference) this.cache.get(iurl))
					.get();
			if (bitmap != null) {
				if (callback != null) {
					// The callback receives the thumbnail path even when the cache key is the full
					// path.
					callback.imageLoaded(imageview, bitmap, thumbnail_imgurl);
				}
				imageview.setImageBitmap(bitmap);
				Log.d(this.tag, "hit cache");
				return;
			}
		}
		
		// Clears any earlier image while the background load runs.
		imageview.setImageBitmap(null);

		new BitmapLoadThread(this, load_the_real, imgurl,
				thumbnail_imgurl, iurl, callback, imageview).start();

	}


	public void putBitmap(String path, Bitmap bitmap) {
		// An empty path or a null bitmap is ignored, so no null entries are stored.
		if ((TextUtils.isEmpty(path)) || (bitmap == null))
			return;
		this.cache.put(path, new SoftReference(bitmap));
	}



}
