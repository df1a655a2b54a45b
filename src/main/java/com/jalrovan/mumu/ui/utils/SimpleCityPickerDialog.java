/*
 * A bottom dialog panel with a SimpleCityPicker that reports only province and city. Here the
 * layout is chosen in onCreateView from the "type" argument, not set in a constructor. After the
 * panel is created, it is sized and styled, its views are found and the confirm click is bound.
 * Confirming calls the listener, if one is set, and then dismisses the panel.
 */
package com.jalrovan.mumu.ui.utils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.OnPanelCreatedListener;
import com.jalrovan.mumu.third.picker.SimpleCityPicker;

/**
 * 城市选择
 */
public class SimpleCityPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener,OnPanelCreatedListener {
	SimpleCityPicker cityPicker;
	TextView confirmButton;

	/**
	 * Can be set before creation; onPanelCreated applies the stored value again.
	 */
	SimpleCitySelectListener listener;
	
	private void initViews(){
		cityPicker = (SimpleCityPicker) findView(R.id.city_picker_id);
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

		initViews();
		setListener(listener);
		bindListeners();
	}

	public void setListener(SimpleCitySelectListener listener){
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_confirm_id:
				if (listener != null) {
					listener.onCitySelected(cityPicker.getProvince(), cityPicker.getCity());
				}
				dismiss();
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Without arguments, this method calls no setPanelLayout, so neither a layout nor this
		// created-callback is registered here.
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			// getInt returns 0 when the key is missing, so a bundle without "type" takes the else
			// branch.
			int type = bundle.getInt("type");
			if (type == 1)
				setPanelLayout(R.layout.care_myattention_act, this);
			else
				setPanelLayout(R.layout.center_mygift_activity_boy, this);			
		}
		
		// The layout choice has to be made before the base class builds the view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
