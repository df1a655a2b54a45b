/*
 * Shows the photos passed in the intent under "pictures" as a swipeable pager, with a horizontal
 * strip of thumbnails. setupPages builds one thumbnail and one page per photo, so thumbViews,
 * pageViews and pictures share the same indices. Swiping the pager and tapping a thumbnail both go
 * through selectPage. selectPage keeps currentIndex, the highlighted thumbnail and the strip's
 * scroll offset in step. Tapping a full-size page closes the screen.
 */
package com.jalrovan.mumu.ui.personalcenter.preview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.ViewPagerAdapter;
import com.jalrovan.mumu.module.center.photo.MyPhoto;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity implements OnPageChangeListener {
	private ViewPager pager;
	private HorizontalScrollView thumbScrollView;
	private ViewGroup thumbContainer;
	
	private ArrayList<View> thumbViews = new ArrayList<View>();	//缩略图View
	private ArrayList<ImageView> pageViews = new ArrayList<ImageView>();	//缩略图View对应的imageView
	private ArrayList<MyPhoto> pictures;
	
	private ViewPagerAdapter pagerAdapter;

	
	// 当前缩略图是第几页
	int currentIndex = 0;
	
	// 缩略图宽度
	private int thumbWidth = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setUseTitleBar(false);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_preview);
		
		Intent intent = getIntent();
		pictures = intent.getParcelableArrayListExtra("pictures");
		initViews();
		setupPages();
	}
	
	private void initViews(){
		// selectPage scrolls the strip by this many pixels for each page moved.
		thumbWidth = getResources().getDimensionPixelOffset(R.dimen.preview_thumb_width);
		pager = (ViewPager)findViewById(R.id.id_pager);
		thumbScrollView = (HorizontalScrollView)findViewById(R.id.thumb_scrollview);
		thumbContainer = (ViewGroup)findViewById(R.id.thumb_container_id);
	}
	
	/**
	 * description:选中当前的缩略图，并且进行移动
	 */
	private void selectPage(int newIndex, boolean rightMove){
		// The pager is moved before movedNumber is read. If this triggers onPageSelected, the
		// nested selectPage has already set currentIndex to newIndex, so the outer call scrolls by
		// zero instead of scrolling twice.
		pager.setCurrentItem(newIndex, false);
		
		int movedNumber = Math.abs(currentIndex - newIndex);
		for (int i = 0; i < thumbViews.size(); i++) {
			thumbViews.get(i).setSelected(false);
		}
		thumbViews.get(newIndex).setSelected(true);
		// Example: currentIndex 1, newIndex 4, rightMove true gives movedNumber 3, so the strip
		// scrolls right by 3 * thumbWidth. Going from 4 back to 1 with rightMove false scrolls
		// left by the same amount.
		thumbScrollView.smoothScrollBy(rightMove ? thumbWidth * movedNumber : -movedNumber * thumbWidth, 0);
		currentIndex = newIndex;
	}
	
	
	private void addPageView(int position){
		ImageView pageView = new ImageView(this);
		
		// The page image is requested at half the screen width. The view is only collected here
		// and reaches the pager through ViewPagerAdapter in setupPages.
		DataManager.getUserManager().loadImage(pageView, pictures.get(position).getPic(), DataManager.getDisplayInfo().getScreenWidth() / 2);
		
		pageViews.add(pageView);
		pageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PreviewActivity.this.finish();
			}
		});
	}
	
	private void addThumbView(final int position){
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.layout_preview_thumb_item, null);
		
		ImageView imageView = (ImageView)view.findViewById(R.id.thumb_image_id);
		
		DataManager.imageLoader.display(imageView, pictures.get(position).getPic(), 120);
		
		thumbContainer.addView(view);
		thumbViews.add(view);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The direction is compared against currentIndex before selectPage overwrites it.
				selectPage(position, currentIndex < position);
			}
		});
	}
	
	private void setupPages(){
		// With a null or empty list nothing is built and selectPage is never called, which would
		// otherwise fail on thumbViews.get(0).
		if(null != pictures && !pictures.isEmpty()){
			for (int i = 0; i < pictures.size(); i++) {
				addThumbView(i);
				addPageView(i);
			}
			
			pagerAdapter = new ViewPagerAdapter(pageViews);
			pager.setAdapter(pagerAdapter);
			// This runs before the listener is registered, so it fires no onPageSelected.
			pager.setCurrentItem(0);
			pager.setOnPageChangeListener(this);
			// Highlights the first thumbnail. movedNumber is 0 because currentIndex starts at 0,
			// so the strip does not scroll.
			selectPage(0, false);
		}
	}

	/**
	 * 当前页的状态发生改变时调用
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	/**
	 * 当前页面滑动时调用.
	 * @param position：当前页面的
	 * @param positionOffset：当前页面偏移的百分比
	 * @param positionOffsetPixels：当前页面偏移的像素位置
     */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * 新的页面被选中时调用
	 */
	@Override
	public void onPageSelected(int position) {
		// Dragging the pager reaches the same selection logic as a thumbnail tap, with direction
		// taken from the old currentIndex.
		selectPage(position, currentIndex < position);
	}
}
