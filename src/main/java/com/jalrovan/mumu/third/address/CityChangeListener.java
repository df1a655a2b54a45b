/*
 * City column listener for SimpleAddressPicker that records each finished city row in the owner's
 * cityIndex. It clamps the city column to its last row when the row index exceeds the list size.
 */
package com.jalrovan.mumu.third.address;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

class CityChangeListener implements PickerListener {

    @Override
    public void endSelect(int id, String text) {
        if ((text==null)||(text.equals(""))){
            return ;
        }
        // When the row changed and the province column has no named selection, the method returns
        // without storing the index.
        if (owner.cityIndex!=id) {
            PickerItem citiesItem=owner.provincePicker.getSelectedItem();
            if ((citiesItem==null)||(citiesItem.getName()==null)||(citiesItem.getName().equals(""))){
                return;
            }
            int total = Integer.valueOf(owner.cityPicker.getListSize());
            if (id>total){
                owner.cityPicker.setDefault(total-1);
            }
        }
        owner.cityIndex = id;
    }

    final SimpleAddressPicker owner;

    CityChangeListener(SimpleAddressPicker picker) {
        owner = picker;

    }

    @Override
    public void selecting(int id, String text) {
    }
}
