/*
 * Starts image selection from the camera or the media store picker, handles their activity results
 * and passes chosen file paths to one ImageCallback, optionally through ClipActivity first. A
 * single shared instance keeps the callback and the camera output URI between startCamera and the
 * later result. The starting activity must therefore route its onActivityResult to onPickerResult.
 * Request codes are 1 for pick, 2 for camera and 3 for crop.
 */
package com.jalrovan.mumu.third.photoutils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.ui.zone.photos.AlbumActivity;

public class PhotoPicker {
	/**
	 * Created lazily by the first getInstance call and kept in a static field.
	 */
	private static PhotoPicker instance = null;
	public  ImageCallback      callback;
	/**
	 * Content URI of the media row created by the last camera launch, read back in
	 * handleCaptureResult.
	 */
	private Uri captureUri = null;

	public static PhotoPicker getInstance() {
		if (instance == null)
			instance = new PhotoPicker();

		return instance;
	}

	public void startCamera(Activity activity)
	{
		String status = Environment.getExternalStorageState();
		// Capture needs mounted external storage because the output is a new row in the external
		// images table.
		if (status.equals(Environment.MEDIA_MOUNTED))
		{
			try
			{
				ContentValues values = new ContentValues();
				// Inserting empty values creates a row whose URI is handed to the camera app as
				// EXTRA_OUTPUT for the photo.
				captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				System.out.println("启动拍照"+captureUri);

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
				activity.startActivityForResult(intent, 2);
			} catch (Exception e) {
				Toast.makeText(activity, "执行失败", 0).show();
				e.printStackTrace();
			}
		}
		else
			Toast.makeText(activity, "存储卡不可用", 0).show();
	}

	public void startPick(Activity activity)
	{
		Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 1 brings the picker's result back to handlePickResult.
		activity.startActivityForResult(albumIntent, 1);
	}

	public void startAlbum(Activity activity)
	{
		Intent v = new Intent(activity, AlbumActivity.class);
		// Started without a result, so nothing comes back through onPickerResult.
		activity.startActivity(v);
	}

	public void startTransfer(Activity activity, int transType)
	{
		try
		{
			Intent intent = new Intent(activity, TransferActivity.class);
			intent.putExtra("type", transType);
			activity.startActivity(intent);
		} catch (CursorIndexOutOfBoundsException e) {
		}
	}

	public void setCallback(ImageCallback callback) {
		this.callback = callback;
	}

	public void onPickerResult(int requestCode, int resultCode, Intent data, boolean isClip, Activity activity)
	{
		// Cancelled or failed results are dropped without calling the callback.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		switch (requestCode)
		{
			case 1:
				// Request 1 without data is treated as a camera result read from captureUri; it
				// does nothing unless a camera launch set that URI.
				if(data!=null)
				{
					handlePickResult(data, isClip, activity);
				}
				else
				{
					handleCaptureResult( isClip, activity);
				}
				break;

			case 2:
				handleCaptureResult(isClip, activity);
				break;

			case 3:
				handleCropResult(data);
				break;
			default:
				break;
		}
	}

	private void handleCropResult(Intent data) {
		// These extras come from ClipActivity. The callback gets the clip path first and the
		// original second, and is not called when the clip path is null after cancel.
		String clipFilePath = data.getStringExtra("image_path");
		String originalFilePath = data.getStringExtra("original_image_path");
		if (null != clipFilePath && null != callback)
			callback.onImageSelected(clipFilePath, originalFilePath);
	}

	private void handlePickResult(Intent data,boolean isClip,Activity activity)
	{
		Uri originalUri = data.getData();
		String[] proj = { MediaStore.Images.Media.DATA };

		// Resolves the picked content URI to a file path through the DATA column.
		Cursor originalMimeTypeCursor = activity.getContentResolver().query(originalUri, proj, null, null, null);
		if (originalMimeTypeCursor != null) {
			originalMimeTypeCursor.moveToFirst();

			String imagePath = originalMimeTypeCursor.getString(originalMimeTypeCursor.getColumnIndex(proj[0]));
			// Images that BitmapUtils judges too small get a toast and neither a crop nor a
			// callback.
			if (BitmapUtils.isImageTooSmall(imagePath)) {
				Toast.makeText(activity, "你选择的图片太小，请重新选择", Toast.LENGTH_SHORT).show();
			} else {
				if(isClip){
					startClip(imagePath, activity);
				}
				else
				{
					if (null != callback)
						callback.onImageSelected(imagePath);
				}
			}
			originalMimeTypeCursor.close();
		}
	}
	private void startClip(String path,Activity activity)
	{
		Intent v = new Intent(activity, ClipActivity.class);
		v.putExtra("image_path", path);
		// Request code 3 routes the crop result back to handleCropResult.
		activity.startActivityForResult(v, 3);
	}
	public void handleCaptureResult(boolean isClip,Activity activity)
	{
		// No camera launch has recorded a URI, so there is nothing to read.
		if (captureUri == null)
			return;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor mediaCursor = activity.getContentResolver().query(captureUri, proj, null, null, null);
		if(mediaCursor != null) {
			// With an empty cursor the method ends without a callback or crop.
			if(mediaCursor.moveToNext()) {
				// The DATA column is read as the file path of the captured media row.
				String path = mediaCursor.getString(mediaCursor.getColumnIndex(proj[0]));
				if(isClip)
				{
					startClip(path, activity);
				}
				else
				{
					if (null != callback)
						callback.onImageSelected(path);
				}

			}
			mediaCursor.close();
		}
	}
}
