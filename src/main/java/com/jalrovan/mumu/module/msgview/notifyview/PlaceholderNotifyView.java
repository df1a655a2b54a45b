/*
 * Empty broadcast view used as a placeholder, built with a null context.
 */
package com.jalrovan.mumu.module.msgview.notifyview;

/**
 * 占位用的空广播视图。
 */
public class PlaceholderNotifyView extends BaseNotifyView {

	protected PlaceholderNotifyView() {
		super(null);
	}
}
