/*
 * Supplies a wheel with its item count and per-index views, with convertView offered for reuse.
 */
package com.jalrovan.mumu.third.wheelcity.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelAdapter {
	int getCount();
	View getView(int index, View convertView, ViewGroup parent);
	View getItemView(View convertView, ViewGroup parent);
}
