/*
 * A bottom dialog panel holding a CityPicker and a confirm button. The constructor sets the layout
 * and registers this object as the panel-created callback. That callback sizes and styles the
 * panel, finds its views and attaches the click listener. Confirming passes province, city and
 * district to the listener, then closes the panel.
 */
package com.jalrovan.mumu.ui.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.OnPanelCreatedListener;
import com.jalrovan.mumu.third.picker.CityPicker;

/**
 * 城市选择
 */
public class CityPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener,OnPanelCreatedListener {
	CityPicker cityPicker;
	TextView confirmButton;

	/**
	 * May be set before the panel exists; onPanelCreated applies it again.
	 */
	CitySelectListener listener;
	
	public CityPickerDialog() {
		setPanelLayout(R.layout.city_picker_dialog, this);
	}
	
	private void initViews(){
		cityPicker = (CityPicker) findView(R.id.city_picker_id);
		confirmButton = (TextView) findView(R.id.dialog_confirm_id);
	}

	public void bindListeners(){
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onPanelCreated(View view) {
		setPanelSize(1.0, 0.4);
		setPanelStyle(R.style.DialogCommon);
		setPanelGravity(Gravity.BOTTOM);

		// Views must be found before bindListeners, which uses confirmButton.
		initViews();
		setListener(listener);
		bindListeners();
	}

	public void setListener(CitySelectListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_confirm_id:
				if (listener != null) {
					listener.onCitySelected(cityPicker.getProvince(), cityPicker.getCity(), cityPicker.getDistrict());
				}
				// The panel closes whether or not a listener was set.
				dismiss();
				break;
		}
	}

}
