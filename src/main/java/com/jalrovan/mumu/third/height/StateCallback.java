/*
 * A callback interface that reports a single boolean state through onStateChanged.
 */
package com.jalrovan.mumu.third.height;

public interface StateCallback {
	void onStateChanged(boolean ok);
}
