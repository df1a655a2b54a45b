package com.jalrovan.mumu.third.height;

import android.os.Message;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

class MaxPickerListener implements PickerListener{
	final HeightPicker picker;

	MaxPickerListener(HeightPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public void onValueScrolled(int id, String text) {
	}

	@Override
	public void onValueSelected(int id, String text) {
		if (text == null || text.equals("")) {

		} else {
			// On change, the max selection is clamped to the last index when the id's index (id
			// minus the min height) lies past the list. If the min picker has no selected text, the
			// method returns with no state update or message.
			if (picker.maxSelected != id) {
				PickerItem item = picker.minPicker.getSelectedItem();
				if (item == null || item.getText() == null || item.getText().equals("")) {
					return;
				}
				int curMinValue = picker.maxPicker.getListSize();
				if (id - item.id >= curMinValue) {
					picker.maxPicker.setDefault(curMinValue - 1);
				}
			}
			picker.maxSelected = id;
			Message message = new Message();
			message.what = 1;
			picker.handler.sendMessage(message);
		}
	}
}
