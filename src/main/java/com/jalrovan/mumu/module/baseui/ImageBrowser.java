/*
 * A full-screen dialog that pages through a list of image paths and shows one dot per image when
 * there is more than one. Local paths are decoded from files up front and can be deleted one at a
 * time. For remote paths, the first image loads at once and the rest are left to two tasks posted
 * to the event bus. The page listeners write the selected page into currentPosition, which delete
 * reads to know what to remove.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片的浏览器
 * 
 * 
 */
public class ImageBrowser extends BaseDialog implements View.OnClickListener {
	private View dialogView;
	private int startIndex;
	 /**
	  * These fields are package-private so the page listeners and loader tasks can read and update
	  * them by index.
	  */
	 int currentPosition;
	 ArrayList imagePaths = new ArrayList();
	 List imageViews = new ArrayList();
	private ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;
	private TextView deleteButton;
	private int imageCount;
	 List indicatorViews = new ArrayList();
	private LinearLayout indicatorLayout;
	private DeleteListener deleteListener;

	/**
	 * 
	 * @param paths
	 *            图片路径集合
	 * @param startPos
	 *            开始的位置
	 * @param local
	 *            是否使用本地图片
	 */
	public ImageBrowser(Context context, ArrayList paths, int startPos, boolean local) {
		super(context);
		this.imagePaths = paths;
		this.startIndex = startPos;
		this.imageCount = paths.size();
		setLayoutId(R.layout.dialog_image_browser);
		getDialog().setAnimStyle(-1);
		// 全屏显示
		getDialog().setWidthRatio(1.0d);
		getDialog().setHeightRatio(1.0d);

		// Views must be looked up before indicators and images are added to them.
		findViews();
		setupIndicators();
		if (local) {
			loadLocalImages();
		} else {
			// Only the delete button's click triggers removal, so hiding it leaves remote images
			// with no way to be deleted.
			deleteButton.setVisibility(View.GONE);
			loadRemoteImages();
		}
	}

	private void findViews() {
		dialogView = getContentView();
		viewPager = (ViewPager) dialogView.findViewById(R.id.view_pager);
		deleteButton = (TextView) dialogView.findViewById(R.id.text_delete);
		deleteButton.setOnClickListener(this);
		indicatorLayout = (LinearLayout) findViewById(R.id.page_Control);
	}

	private void loadLocalImages() {
		// 加载本地的图片
		for (int i = 0; i < imageCount; i++) {
			ImageView img = new ImageView(context);
			imageViews.add(img);
			// Every file is decoded in full while the dialog is being built, one bitmap per path,
			// with default decode options.
			img.setImageBitmap(BitmapFactory.decodeFile((String) imagePaths.get(i), null));
			img.setOnClickListener(new LocalImageDismissListener(this));
		}
		pagerAdapter = new ViewPagerAdapter(imageViews);
		viewPager.setAdapter(pagerAdapter);
		// Set directly because the page listener is attached after setCurrentItem, so it would not
		// report the starting page.
		currentPosition = startIndex;
		viewPager.setCurrentItem(startIndex, false);
		viewPager.setOnPageChangeListener(new LocalPageChangeListener(this));
	}

	private void loadRemoteImages() {
		// 加载网络图片
		for (int i = 0; i < imageCount; i++) {
			ImageView view = new ImageView(context);
			imageViews.add(view);
			// Only index 0 loads here at size 200, whatever the start page is. The preload task
			// fills the others, and the resize task reloads all of them at half the screen width.
			if (i == 0) {
				ModuleHub.getZoneModule().displayResized(view, (String) imagePaths.get(i),200);// 当前图片
			}
			view.setOnClickListener(new RemoteImageDismissListener(this));
		}
		pagerAdapter = new ViewPagerAdapter(imageViews);
		viewPager.setAdapter(pagerAdapter);
		currentPosition = startIndex;
		viewPager.setCurrentItem(startIndex, false);
		viewPager.setOnPageChangeListener(new RemotePageChangeListener(this));
		// Both tasks read imageViews and imagePaths with the same index, so the two lists must
		// stay the same length.
		EventBus.getInstance().post(new PreloadRemoteRunnable(this));
		EventBus.getInstance().post(new ResizeRemoteRunnable(this));
	}

	private void setupIndicators() {
		// 加载指示器
		Resources res = context.getResources();
		int size = res.getDimensionPixelSize(R.dimen.img_browser_indicator_size);

		// A single image gets no dots. With three images and startIndex 1, the dots read normal,
		// focused, normal.
		if (imageCount > 1) {
			for (int i = 0; i < imageCount; i++) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
				// Half the dot size on each side, so neighbouring dots sit one dot width apart.
				layoutParams.setMargins(size / 2, 0, size / 2, 0);
				TextView indicator = new TextView(getContext());
				indicator.setId(i);
				indicator.setBackgroundResource(i == startIndex ? R.drawable.ic_dot_focused
						: R.drawable.ic_dot_normal);
				indicator.setLayoutParams(layoutParams);
				indicatorViews.add(indicator);

				indicatorLayout.addView(indicator);
			}
		}
	}

	public void setDeleteListener(DeleteListener listener) {
		this.deleteListener = listener;
	}

	public List getImagePaths() {
		return imagePaths;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_delete:
			// Example: with three images on page 1, the second view and path are removed and the
			// adapter is rebuilt on the two that remain.
			if (imageViews != null && imageViews.size() > 1) {
				// 获得图片界面集合
				List temp = new ArrayList();
				// The views are copied into a new list, so the list the old adapter was built on
				// is not changed while it is replaced. The paths list is the one the caller passed
				// in, so removals from it are visible through getImagePaths.
				temp.addAll(imageViews);
				imageViews = temp;
				// 从复制的集合中删除
				imageViews.remove(currentPosition);
				// 删除集合中相应位置的图片路径
				imagePaths.remove(currentPosition);
				Log.d("Review", "------total----->" + imagePaths);
				// 重新加载本地图片
				pagerAdapter = new ViewPagerAdapter(temp);
				viewPager.setAdapter(pagerAdapter);
				// Stays on the same index, which now shows the image that followed the deleted
				// one.
				viewPager.setCurrentItem(currentPosition, false);
				imageCount = imageViews.size();
				pagerAdapter.notifyDataSetChanged();
				// 删除成功
				Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
			} else if (imageViews.size() == 1) {
				// 删除完了，将图片路径集合置为空
				imagePaths = null;
				// The paths field is already null here, so getImagePaths returns null to the
				// delete listener. setDeleteListener must have been called before the last image
				// is deleted.
				Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
				deleteListener.onDelete(this);
				getDialog().dismissSafely();
			}

			break;
		default:
			break;
		}
	}
}
