package com.jalrovan.mumu.ui.zone.photos;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures from the media store, grouped by album.
 */
public class AlbumHelper {
	private static AlbumHelper instance;
	private ContentResolver resolver;
	private List albums;

	/**
	 * One album: its name and its pictures' paths.
	 */
	public static class ImageBucket {
		public String bucketName;
		public ArrayList imageList = new ArrayList();
	}

	public static AlbumHelper getInstance() {
		if (instance == null)
			instance = new AlbumHelper();
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * The albums, read again when refresh is set or not read yet.
	 */
	public List getAlbumList(boolean refresh) {
		if (albums != null && !refresh)
			return albums;
		Map buckets = new LinkedHashMap();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		while (cursor != null && cursor.moveToNext()) {
			String name = cursor.getString(1);
			ImageBucket bucket = (ImageBucket) buckets.get(name);
			if (bucket == null) {
				bucket = new ImageBucket();
				bucket.bucketName = name;
				buckets.put(name, bucket);
			}
			bucket.imageList.add(cursor.getString(0));
		}
		if (cursor != null)
			cursor.close();
		albums = new ArrayList(buckets.values());
		return albums;
	}
}
