/*
 * Compound view with two ScrollerNumberPicker columns, province and city, filled from AddressData.
 * Construction copies the province list, minus the "000000" placeholder, and the map from province
 * code to districts. onFinishInflate inflates the columns, loads the province column through the
 * shared AddressPickerData singleton and fills the city column for the first province.
 * ProvinceSelectListener and CitySelectListener reload or clamp the columns after each finished
 * scroll, store the row indexes in provinceIndex and cityIndex, and post message 1 to handler.
 * getProvince and getCity read the names shown in the two columns.
 */
package com.jalrovan.mumu.third.address;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddressPicker extends LinearLayout {
    ScrollerNumberPicker provincePicker;
    ScrollerNumberPicker cityPicker;

    /**
     * These are row indexes of the last finished selection, and they stay -1 until a listener
     * records one.
     */
    int provinceIndex = -1;
    int cityIndex = -1;
    AddressPickerData data;
    private Context context;
    private int pendingIndex = -1;
    private List provinces = new ArrayList();
    /**
     * Maps a province code to a list of District entries; its keys are looked up with codes from
     * AddressPickerData's province code list.
     */
    Map citiesByProvince = new HashMap();
    LoadedListener loadedListener;

    public AddressPicker(Context context) {
        super(context);
        this.context = context;
        initData();
    }

    public AddressPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initData();
    }

    private void initData() {
        // Removal goes through the iterator so the list can be edited while it is walked; only the
        // filtered list is copied into provinces.
        List rawProvinces = AddressData.getProvinces();
        // drop the placeholder entry with code "000000"
        for (Iterator iterator = rawProvinces.iterator(); iterator.hasNext(); ) {
            Province province = (Province) iterator.next();
            if ("000000".equals(province.getCode())) {
                iterator.remove();
            }
        }
        provinces.addAll(rawProvinces);
        citiesByProvince.putAll(AddressData.getCities());
    }

    /**
     * Reads the province column's selected item, so onFinishInflate must have run first.
     */
    public String getProvince() {
        return provincePicker.getSelectedItem().getName();
    }

    public String getCity() {
        return cityPicker.getSelectedItem().getName();
    }

    /**
     * Handles message 1, which both select listeners post after each accepted selection. When
     * pendingIndex is non-negative and below a stored index, the matching column is moved to its
     * last row.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if ((pendingIndex > -1) && (pendingIndex < provinceIndex)) {
                        int total = Integer.valueOf(provincePicker.getListSize());
                        provincePicker.setDefault(total - 1);
                    }

                    if ((pendingIndex > -1) && (pendingIndex < cityIndex)) {
                        int citytotal = Integer.valueOf(cityPicker.getListSize());
                        cityPicker.setDefault(citytotal - 1);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.layout_address_picker, this);
        data = AddressPickerData.getInstance();
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);

        // loadProvinces also rebuilds the singleton's province code list in the same order as
        // provinces. That makes get(0) on the next line the code of the first kept province, so
        // the city column starts with that province's districts.
        provincePicker.setData(data.loadProvinces(provinces));
        provincePicker.setDefault(0);

        cityPicker.setData(data.loadCities(citiesByProvince, (String) data.getProvinces().get(0)));
        cityPicker.setDefault(0);

        // Listeners are attached only after both columns are filled, because each one reads the
        // other column's selection.
        provincePicker.setOnSelectListener(new ProvinceSelectListener(this));
        cityPicker.setOnSelectListener(new CitySelectListener(this));
    }


}
