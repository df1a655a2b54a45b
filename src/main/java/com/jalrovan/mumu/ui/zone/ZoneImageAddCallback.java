/*
 * Notified when the user taps the add-image cell of the image grid.
 */
package com.jalrovan.mumu.ui.zone;

public interface ZoneImageAddCallback {
	void onAddClick();
}
