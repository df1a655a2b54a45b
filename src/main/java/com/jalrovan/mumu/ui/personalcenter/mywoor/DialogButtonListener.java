/*
 * Callback told which dialog button was pressed, as a DialogButton.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

/**
 * Dialog 按钮点击事件监听
 */
public interface DialogButtonListener {
	public void onButtonClick(DialogButton buttonType);
}
