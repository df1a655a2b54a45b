/*
 * Confirm handler for the picker dialog. It takes the "picker_1" selection, shows its text in the
 * publish screen's picker label, stores its value as a string on the activity, then dismisses the
 * dialog.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DatePickerDialog;
import com.jalrovan.mumu.third.picker.PickerItem;

import java.util.Map;

class ZonePickerConfirmClickListener implements View.OnClickListener {

	final ZonePublishActivity activity;
	private final DatePickerDialog pickerDialog;
	
	ZonePickerConfirmClickListener(ZonePublishActivity activity, DatePickerDialog pickerDialog){
		this.activity = activity;
		this.pickerDialog = pickerDialog;
	}

	@Override
	public void onClick(View v) {
		// picker_1 value
		Map pickerValues = pickerDialog.getPickerValues();
		activity.pickerText.setText(((PickerItem) pickerValues.get("picker_1")).getText());
		// Concatenating with "" turns the item value into its string form, whatever its type.
		activity.pickerValue = "" + (((PickerItem) pickerValues.get("picker_1")).getValue());
		pickerDialog.dismiss();
	}

}
