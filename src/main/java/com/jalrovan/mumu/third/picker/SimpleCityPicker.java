/*
 * A two-wheel province and city picker. The constructor loads province and city tables from a
 * bundled JSON asset. Once the layout inflates, the province wheel lists the provinces and the
 * city wheel lists the cities of the first province key. Selection changes go to the listeners
 * attached to each wheel, and the selected names are read back from the wheels.
 */
package com.jalrovan.mumu.third.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SimpleCityPicker extends LinearLayout {
	private static ArrayList provinceData = new ArrayList();
	private static ArrayList cityData = new ArrayList();
	ScrollerNumberPicker provincePicker;
	ScrollerNumberPicker cityPicker;
	AreaDataHelper pickerHelper;
	CityPickListener listener;
	private Context context;
	/**
	 * Set from the first attribute of the SimpleCityPicker styleable; true reads defaultarea.json
	 * and false reads simplearea.json.
	 */
	private Boolean useDefaultArea = false;
	int provinceIndex = -1;
	int cityIndex = -1;
	private List provinceList = new ArrayList();
	HashMap cityMap = new HashMap();
	Handler handler = new PickerHandler(this);

	public SimpleCityPicker(Context context) {
		super(context);
		this.context = context;
		loadAreaData();
	}

	public SimpleCityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleCityPicker);
		// Read before loadAreaData so that the chosen asset matches the XML attribute.
		useDefaultArea = a.getBoolean(0, false);
		loadAreaData();
	}

	public SimpleCityPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleCityPicker);
		useDefaultArea = a.getBoolean(0, false);
	}

	public void loadAreaData() {
		AreaJsonParser parser = new AreaJsonParser();
		String content;
		if (useDefaultArea) {
			content = AssetFileUtil.readText(context, "defaultarea.json");
		} else {
			content = AssetFileUtil.readText(context, "simplearea.json");
		}

		// Provinces come from the "area0" entry and the city map from the "area1" entry of the
		// same JSON text.
		provinceList = parser.parseProvinces(content, "area0");
		cityMap = parser.parseCities(content, "area1");
	}

	/**
	 * Valid only after onFinishInflate has assigned the wheels; before that provincePicker is
	 * null.
	 */
	public String getSelectedProvince() {
		return provincePicker.getSelectedItem().getName();
	}

	public String getSelectedCity() {
		return cityPicker.getSelectedItem().getName();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this view as root adds the picker views as its children, so the
		// findViewById calls below can find them.
		LayoutInflater.from(getContext()).inflate(
				R.layout.address_picker_simple, this);
		pickerHelper = AreaDataHelper.getInstance();

		provincePicker = (ScrollerNumberPicker) findViewById(R.id.address_province);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.address_cities);

		provincePicker.setData(pickerHelper.getProvinceNames(provinceList));
		provincePicker.setDefault(0);

		// The city wheel starts on the cities mapped under the first key from getProvinceKeys,
		// which matches the province wheel's default index 0.
		cityPicker.setData(pickerHelper.getCityNames(cityMap,
				(String) pickerHelper.getProvinceKeys().get(0)));
		cityPicker.setDefault(0);

		provincePicker.setOnSelectListener(new ProvinceSelectListener(this));

		cityPicker.setOnSelectListener(new CitySelectListener(this));
	}
}
