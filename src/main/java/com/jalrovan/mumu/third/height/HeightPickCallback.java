/*
 * Receives the chosen height strings; the dialog passes the minimum text and then the maximum
 * text.
 */
package com.jalrovan.mumu.third.height;

public interface HeightPickCallback {
	void onHeightSelected(String... args);
}
