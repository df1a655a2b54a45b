/*
 * Scrolls a single row of broadcast views horizontally from start to end, then clears them.
 * Children go into an internal horizontal LinearLayout. startScroll() posts a delayed message to
 * ScrollHandler, which calls scrollStep() and posts again while it returns true, giving 4 px every
 * 50 ms (80 px per second). Touch is swallowed so the user cannot drag the banner.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * 实现单行横幅滚动广播。
 */
public class NotifyViewLayout extends HorizontalScrollView {
	private boolean attached = false;
	private LinearLayout container = null;
	private ScrollHandler scrollHandler = null;

	public NotifyViewLayout(Context context) {
		super(context);

		init();
	}

	public NotifyViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public NotifyViewLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * 初始化控件集合。
	 */
	public void init() {
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setEnabled(false);

		// The app-wide horizontal margin pads both ends of the row.
		int margin = ModuleHub.getAppModule().getHorizontalMargin();

		this.container = new LinearLayout(this.getContext());
		this.container.setOrientation(LinearLayout.HORIZONTAL);
		this.container.setBackgroundResource(R.color.transparent);
		this.container.setPadding(margin, 0, margin, 0);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		addView(this.container, layoutParams);

		// The handler runs on the creating thread's looper when that thread has one, otherwise on
		// the main looper; with no handler, startScroll does nothing.
		Looper looper = Looper.myLooper();
		if (looper != null) {
			this.scrollHandler = new ScrollHandler(this, looper);

		} else {
			looper = Looper.getMainLooper();
			if (looper != null) {
				this.scrollHandler = new ScrollHandler(this, looper);

			} else {
				this.scrollHandler = null;
			}
		}
	}

	public boolean scrollStep() {
		int totalWidth = container.getWidth();
		int parentWidth = getWidth();
		int offset = totalWidth - parentWidth;

		int currentX = getScrollX();
		// The scroll ends once getScrollX() reaches the width difference, at once when the content
		// is no wider than the view; the 4px steps rely on scrollBy clamping at the end to reach it.
		// Content is cleared when the end is reached.
		if (currentX >= offset) {
			this.container.removeAllViews();
			this.scrolling = false;

			return false;
		}

		scrollBy(4, 0);

		return true;
	}

	/**
	 * True from startScroll until scrollStep reaches the end.
	 */
	private boolean scrolling = false;

	public void startScroll() {
		if (this.scrollHandler != null) {
			this.scrolling = true;
			// Message code 0 is the only one ScrollHandler acts on.
			this.scrollHandler.sendEmptyMessageDelayed(0, 50);
		}
	}

	// --------------------------------------- 重写区 ---------------------------------------

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.attached = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		this.attached = false;
		super.onDetachedFromWindow();
	}

	/**
	 * 重写父类方法以屏蔽触摸事件。
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false without calling super means touches never scroll the banner and are left
		// unconsumed.
		return false;
	}
}
