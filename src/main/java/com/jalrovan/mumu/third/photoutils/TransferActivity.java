/*
 * Starts camera, picker or album through PhotoPicker according to the type extra. It then forwards
 * any returned result to PhotoPicker without clipping and finishes. The type values are this
 * class's own constants, separate from the request codes PhotoPicker uses.
 */
package com.jalrovan.mumu.third.photoutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalrovan.mumu.R;

/**
 * 用于处理中转
 */
public class TransferActivity extends Activity {

	private static final int TYPE_CAMERA = 1;
	private static final int TYPE_PICK   = 2;
	private static final int TYPE_ALBUM  = 3;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		PhotoPicker.getInstance().onPickerResult(requestCode, resultCode, data, false, this);
		// Finishing right after forwarding ends the relay whether or not a callback fired.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer);
		
		// A missing type defaults to picking from the gallery, and unknown values start nothing.
		int request = getIntent().getIntExtra("type", TYPE_PICK);
		switch (request) {
		case TYPE_CAMERA:
			PhotoPicker.getInstance().startCamera(this);
			break;
		case TYPE_PICK:
			PhotoPicker.getInstance().startPick(this);
			break;
		case TYPE_ALBUM:
			PhotoPicker.getInstance().startAlbum(this);
			break;
		}
	}
}
