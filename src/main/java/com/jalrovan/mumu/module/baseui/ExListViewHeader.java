/*
 * The pull-to-refresh header for ExListView: a LinearLayout whose inflated content starts at
 * height 0 and grows as the list sets its visible height. setState moves among 0 (pull), 1
 * (release to refresh) and 2 (refreshing). In state 2 the arrow is swapped for the progress bar,
 * and moving into or out of state 1 flips the arrow with 180 ms rotations.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class ExListViewHeader extends LinearLayout {

	private LinearLayout container;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView statusText;


	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;


	private final int rotateDuration = 180;


	/**
	 * Starting at 0 means a first setState(0) returns at once.
	 */
	private int state = 0;



	public ExListViewHeader(Context context) {
		super(context);
		initView(context);
	}


	public ExListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}


	/**
	 * 初始化布局视图 以及动画效果
	 * @param context
	 */
	private void initView(Context context) {

		// A content height of 0 keeps the header out of sight until it is dragged.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.pull_list_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		arrowView = (ImageView) findViewById(R.id.refresh_header_arrow);
		statusText = (TextView) findViewById(R.id.refresh_header_text);
		progressBar = (ProgressBar) findViewById(R.id.refresh_header_progress);


		// The arrow rotates around its centre. fillAfter keeps it at the end angle, so after the
		// up rotation it stays flipped until the down rotation runs.
		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}

	
	public int getVisibleHeight() {
		// This returns the laid-out height, so a value set by setVisibleHeight shows up here only
		// after the next layout pass.
		return container.getHeight();
	}


	public void setState(int currentState) {
		// Repeated calls with the same state return early, so the arrow animation is not restarted
		// on every move.
		if (currentState == state)
			return;

		if (currentState == 2) { 
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else { 
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (currentState) {
		case 0: // 常规状态
			// Coming back from ready rotates the arrow back down; coming back from refreshing only
			// clears its animation.
			if (state == 1)
				arrowView.startAnimation(rotateDownAnimation);
			if (state == 2)
				arrowView.clearAnimation();
			statusText.setText(R.string.pull_to_refresh_header_hint_normal);
			break;
		case 1: // 释放刷新状态
			if (state != 1) {
				arrowView.clearAnimation();
				// Clearing first makes the flip start from the arrow's rest angle.
				arrowView.startAnimation(rotateUpAnimation);
				statusText.setText(R.string.pull_to_refresh_header_hint_ready);
			}
			break;
		case 2: // 正在刷新中
			statusText.setText(R.string.pull_to_refresh_refreshing);
			break;
		default:
		}

		state = currentState;
	}

	/**
	 * 设置头部高度
	 * @param height
	 */
	public void setVisibleHeight(int height) {
		// Negative heights clamp to 0, so a -30 px drag on a 20 px header leaves it at 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

}
