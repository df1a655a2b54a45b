/*
 * Province column listener for AddressPicker. On a finished selection to a new row, it replaces
 * the city column with the districts of the province code at that row and selects the first city.
 * It also clamps the province column if the row exceeds its size. It then records provinceIndex
 * and posts message 1 to the owner's handler.
 */
package com.jalrovan.mumu.third.address;

import android.os.Message;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

class ProvinceSelectListener implements PickerListener {
    final AddressPicker owner;

    @Override
    public void endSelect(int id, String text) {
        System.out.println("id-->" + id + "text----->" + text);
        if ((text == null) || (text.equals(""))) {
            return;
        }
        if (this.owner.provinceIndex != id) {
            System.out.println("endselect");
            PickerItem citiesItem = this.owner.cityPicker.getSelectedItem();
            if ((citiesItem == null) || (citiesItem.getName() == null) || (citiesItem.getName().equals(""))) {
                return;
            }
            // No any-city row is added here, so city row k maps to cityNames.get(k); with
            // ProvinceChangeListener it maps to cityNames.get(k-1).
            this.owner.cityPicker.setData(this.owner.data.loadCities(this.owner.citiesByProvince, (String) this.owner.data.getProvinces().get(id)));
            this.owner.cityPicker.setDefault(0);
            int total = Integer.valueOf(this.owner.provincePicker.getListSize());
            if (id > total) {
                this.owner.provincePicker.setDefault(total - 1);
            }
        }

        this.owner.provinceIndex = id;

        // The message is posted after provinceIndex is updated; an early return above skips it.
        Message msg = new Message();
        msg.what = 1;
        this.owner.handler.sendMessage(msg);
    }

    ProvinceSelectListener(AddressPicker picker) {
        this.owner = picker;
    }

    @Override
    public void selecting(int id, String text) {
    }
}
