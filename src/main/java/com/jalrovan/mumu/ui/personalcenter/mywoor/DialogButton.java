/*
 * Lists the two buttons a dialog click can report.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

/**
 * Dialog上按钮枚举
 */
public enum DialogButton {
	OkBut,
	NoBut,
}
