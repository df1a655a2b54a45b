/*
 * City column listener for AddressPicker. It clamps and records the row in the same way
 * CityChangeListener does. After each accepted selection it also posts message 1 to the owner's
 * handler.
 */
package com.jalrovan.mumu.third.address;

import android.os.Message;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

class CitySelectListener implements PickerListener {

    @Override
    public void endSelect(int id, String text) {
        if ((text == null) || (text.equals(""))) {
            return;
        }
        if (this.owner.cityIndex != id) {
            PickerItem citiesItem = this.owner.provincePicker.getSelectedItem();
            if ((citiesItem == null) || (citiesItem.getName() == null) || (citiesItem.getName().equals(""))) {
                return;
            }
            int total = Integer.valueOf(this.owner.cityPicker.getListSize());
            // With 10 cities, an id of 11 moves the column to row 9.
            if (id > total) {
                this.owner.cityPicker.setDefault(total - 1);
            }
        }
        this.owner.cityIndex = id;

        // The message is sent only after cityIndex is updated, because the handler compares
        // against it; any early return above skips it.
        Message msg = new Message();
        msg.what = 1;
        this.owner.handler.sendMessage(msg);
    }

    final AddressPicker owner;

    CitySelectListener(AddressPicker picker) {
        owner = picker;
    }

    @Override
    public void selecting(int id, String text) {
    }
}
