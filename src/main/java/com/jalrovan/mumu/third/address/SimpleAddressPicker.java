/*
 * Builds the province and city scroll columns inside a host view when attach is called, rather
 * than being a view itself. attach copies provinces from AddressData, dropping the "000000"
 * placeholder unless includeAll is set, and copies the map from province code to districts. It
 * then inflates the layout into the host, loads both columns through the shared AddressPickerData,
 * and installs ProvinceChangeListener and CityChangeListener. Those listeners read and write the
 * package-visible columns and indexes. getProvince and getCity need attach to have run first.
 */
package com.jalrovan.mumu.third.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleAddressPicker implements AddressPickerView{
    private final int pickerStyle=1;
    ScrollerNumberPicker provincePicker;
    ScrollerNumberPicker cityPicker;
    int provinceIndex = -1;
    int cityIndex = -1;
    private List provinces = new ArrayList();
    Map citiesByProvince = new HashMap();
    /**
     * When true, every province from AddressData is kept, including the placeholder; when false,
     * the placeholder is removed.
     */
    private boolean includeAll = true;
    public SimpleAddressPicker(boolean includeAll) {
        this.includeAll = includeAll;
    }

    @Override
    public String getProvince() {
        return provincePicker.getSelectedItem().getName();
    }

    @Override
    public void attach(View view, Context context) {
        if (!includeAll) {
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

        }else{
           provinces.addAll(AddressData.getProvinces());
           citiesByProvince.putAll(AddressData.getCities());
        }

        // The host is cast to ViewGroup for inflation, and the two column ids are then looked up
        // under it.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_address_picker, (ViewGroup) view);
        AddressPickerData data = AddressPickerData.getInstance();
        provincePicker = (ScrollerNumberPicker) view.findViewById(R.id.simpleprovince);
        cityPicker = (ScrollerNumberPicker) view.findViewById(R.id.simplecity);

        provincePicker.setData(data.loadProvinces(this.provinces));
        provincePicker.setDefault(0);

        // get(0) is the code of this.provinces.get(0), because loadProvinces just rebuilt the code
        // list. The initial city column has no any-city row; ProvinceChangeListener adds one only
        // on later province changes.
        cityPicker.setData(data.loadCities(citiesByProvince, (String) data.getProvinces().get(0)));
        cityPicker.setDefault(0);

        // The listener gets the same shared AddressPickerData, so its reloads stay aligned with the
        // code list loaded here.
        provincePicker.setOnSelectListener(new ProvinceChangeListener(this,data));
        cityPicker.setOnSelectListener(new CityChangeListener(this));
    }

    @Override
    public String getCity() {
        return cityPicker.getSelectedItem().getName();
    }


}
