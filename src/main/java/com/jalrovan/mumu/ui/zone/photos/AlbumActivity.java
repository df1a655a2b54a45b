/*
 * Album picker screen. onCreate gets the AlbumHelper singleton and initialises it with the
 * application context. It then sets the title, loads the album list, decodes the placeholder
 * bitmap and builds the grid. loadImages must run before initGrid, because the adapter is
 * constructed with the images list. Tapping an album is handled by AlbumItemClickListener.
 */
package com.jalrovan.mumu.ui.zone.photos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

import java.util.List;

/**
 * 相册选择
 */
public class AlbumActivity extends BaseActivity {

	List images;
	GridView gridView;
	AlbumAdapter adapter;
	AlbumHelper imageLoader;
	/**
	 * Static, so it is shared by everything in the process; it is decoded again each time
	 * loadImages runs.
	 */
	public static Bitmap defaultBitmap;

	private void initTitle() {
		setBackButton(R.drawable.titlebar_back);
		setTitleText("选择相册");
		setActivityAnim(R.anim.flight_tip_out, R.anim.floating_top_in);

	}

	private void loadImages(){
		images = imageLoader.getAlbumList(false);
		defaultBitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.place_default);   
	}

	private void initGrid() {
		gridView = (GridView) findViewById(R.id.album_list_id);
		adapter = new AlbumAdapter(this, images);
		gridView.setAdapter(adapter);
		// ColorDrawable(0) is fully transparent, so grid taps show no selection highlight.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	@Override
	public void closeActivity() {
		super.closeActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_act);

		imageLoader = AlbumHelper.getInstance();
		imageLoader.init(getApplicationContext());

		initTitle();
		loadImages();
		initGrid();
	}


}
