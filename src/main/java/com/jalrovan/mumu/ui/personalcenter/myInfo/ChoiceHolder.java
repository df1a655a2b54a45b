/*
 * Caches the title and radio icon of a SingleChoiceAdapter row so a recycled row skips view
 * lookups, and switches the icon between the pressed and normal drawables.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;

class ChoiceHolder {
	TextView title;
	ImageView icon;
	final SingleChoiceAdapter adapter;

	ChoiceHolder(SingleChoiceAdapter adapter) {
		this.adapter = adapter;
	}

	public void setChecked(Boolean checked) {
		if (checked.booleanValue()) {
			this.icon.setImageResource(R.drawable.radio_btn_pressed);
			return;
		}

		this.icon.setImageResource(R.drawable.radio_btn_normal);
	}
}
