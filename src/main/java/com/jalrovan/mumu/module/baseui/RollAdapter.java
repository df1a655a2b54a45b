package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 * 荣字滚动组件的适配器
 * 
 */
public abstract class RollAdapter {
	/**
	 * 
	 * @param arg0
	 *            位置的索引
	 * @return 获得指定位置的View
	 */
	public abstract View getView(int arg0);

	public abstract int getCount();
}
