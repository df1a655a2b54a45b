/*
 * Linear layout that gives itself a random top margin when constructed, so each instance lands at
 * its own height.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;

import java.util.Random;

/**
 * 随机纵向位置的布局。
 */
public class RandomPosLayout extends LinearLayout {

	/**
	 * Shared by all instances and seeded with the clock once, when the class loads.
	 */
	private static Random random = new Random();

	static {
		random.setSeed(System.currentTimeMillis());
	}

	public RandomPosLayout(Context context) {
		super(context);
		randomizeTopMargin();
	}

	public RandomPosLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		randomizeTopMargin();
	}

	public RandomPosLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		randomizeTopMargin();
	}

	/**
	 * 随机设置当前Layout的上边距
	 */
	public void randomizeTopMargin() {
		// The range is three quarters of the screen height minus 70 dp. On a 1920 px screen at 3x
		// density that is 1440 − 210 = 1230, so the margin falls in 0..1229. nextInt throws
		// IllegalArgumentException if the range is zero or negative.
		int randomRange = ModuleHub.getAppModule().getScreenHeight() * 3 / 4 - ViewUtils.dpToPx(70);
		int margin = random.nextInt(randomRange);

		LinearLayout.LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, margin, 0, 0);
		this.setLayoutParams(layoutParams);

		LogUtils.logAuto("" + margin);
	}

}
