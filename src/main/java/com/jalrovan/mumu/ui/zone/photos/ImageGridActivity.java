/*
 * Shows the images of one album in a grid for picking. The list arrives as the "imagelist" intent
 * extra. The adapter is given the shared PhotoSelection.selectedList and an ImageGridHandler tied
 * to this activity, so the selection is held outside the activity. The "完成" title button goes to
 * FinishClickListener, while closing the screen reopens AlbumActivity.
 */
package com.jalrovan.mumu.ui.zone.photos;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

import java.util.List;

/**
 * 图片列表
 */
public class ImageGridActivity extends BaseActivity {
	
	List images;
	GridView gridView;
	ImageGridAdapter adapter;
	AlbumHelper imageLoader;

	/**
	 * Built at field setup, so it is bound to the main thread's Looper.
	 */
	Handler handler = new ImageGridHandler(this);
	
	private void initTitle() {
		setBackButton(R.drawable.titlebar_back);
		setTitleText("选择图片");
		setRightButtonColor("完成", getResources().getColor(R.color.white),new FinishClickListener(this));
		setActivityAnim(R.anim.flight_tip_out, R.anim.floating_top_in);
	}

	private void initGrid(){
		gridView = (GridView) findViewById(R.id.album_list_id);
		gridView.setSelector(new ColorDrawable(0));
		// The static selectedList lets picks persist across grid screens.
		adapter = new ImageGridAdapter(this, images, PhotoSelection.selectedList,handler);
		gridView.setAdapter(adapter);
		adapter.setSelectCallback(new ImageSelectCallback(this));
	}
	
	@Override
	public void closeActivity() {
		super.closeActivity();
		// After the base close, the album list is opened again.
		startActivity(new Intent(this, AlbumActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_grid_act);
		
		imageLoader = AlbumHelper.getInstance();
		imageLoader.init(getApplicationContext());
		
		Intent data = getIntent();
		// Must be read before initGrid, which hands it to the adapter; a missing extra yields
		// null.
		images = (List) data.getSerializableExtra("imagelist");
		initGrid();
		initTitle();
	}
	
}
