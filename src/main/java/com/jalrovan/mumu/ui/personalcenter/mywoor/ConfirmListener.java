package com.jalrovan.mumu.ui.personalcenter.mywoor;

/**
 * Callback interface with one method, onClose.
 */
public interface ConfirmListener {
	public void onClose();
}
