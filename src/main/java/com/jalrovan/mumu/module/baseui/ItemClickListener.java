/*
 * Receives a tapped item's position and view; the cycle adapter calls it through
 * PositionClickListener.
 */
package com.jalrovan.mumu.module.baseui;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(int position, View view);
}
