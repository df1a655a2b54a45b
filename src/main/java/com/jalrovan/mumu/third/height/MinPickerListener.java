/*
 * Reacts to final min-picker selections and ignores null or empty text. On a changed id it
 * rebuilds the max list through refreshMaxItems, then records minSelected and posts a what=1
 * message to the picker's handler. Scroll events do nothing.
 */
package com.jalrovan.mumu.third.height;

import android.os.Message;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

class MinPickerListener implements PickerListener{
	final HeightPicker picker;

	MinPickerListener(HeightPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public void onValueScrolled(int id, String s) {
	}

	@Override
	public void onValueSelected(int id, String text) {
		System.out.println("id-->" + id + "text----->" + text);
		if (text == null || text.equals("")) {
		} else {
			if (picker.minSelected != id) {
				System.out.println("endselect");
				PickerItem item = picker.maxPicker.getSelectedItem();
				// With no usable max selection it returns early: no refresh, minSelected unchanged
				// and no message.
				if (item == null || item.getText() == null || item.getText().equals("")) {
					return;
				}

				picker.refreshMaxItems(id, text);
			}
			picker.minSelected = id;
			Message message = new Message();
			message.what = 1;
			picker.handler.sendMessage(message);
		}
	}
}
