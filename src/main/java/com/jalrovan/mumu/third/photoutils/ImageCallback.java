/*
 * Receives the chosen path, or clipped and original paths after cropping.
 */
package com.jalrovan.mumu.third.photoutils;

public interface ImageCallback {
	void onImageSelected(String... path);
}
