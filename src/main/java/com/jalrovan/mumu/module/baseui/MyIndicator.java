/*
 * A LinearLayout subclass that adds only a selectedIndex field, starting at 0, and the two
 * XML-inflation constructors.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 通用指示器
 */
public class MyIndicator extends LinearLayout {

	private int selectedIndex = 0;

	public MyIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
