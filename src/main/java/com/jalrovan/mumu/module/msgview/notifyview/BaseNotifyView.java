/*
 * Common parent for broadcast views; it only passes the context on to BaseView.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

import android.content.Context;

import com.jalrovan.mumu.module.baseui.BaseView;

/**
 * 广播视图基类。
 */
public abstract class BaseNotifyView extends BaseView {

	public BaseNotifyView(Context context) {
		super(context);
	}
}
