/*
 * Province column listener for SimpleAddressPicker. When a finished selection lands on a new row,
 * it reloads the city column through the shared AddressPickerData using the province code at that
 * row. It prepends an any-city entry unless the any-province row itself is chosen, then resets the
 * city column to row 0. The new row is stored in provinceIndex unless the text or the current city
 * selection is empty.
 */
package com.jalrovan.mumu.third.address;

import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.PickerListener;

import java.util.ArrayList;

class ProvinceChangeListener implements PickerListener {
    final SimpleAddressPicker owner;
    private final AddressPickerData data;

    @Override
    public void endSelect(int id, String text) {
        System.out.println("id-->"+id+"text----->"+text);
        if ((text==null)||(text.equals(""))){
            return ;
        }
        if (owner.provinceIndex!=id) {
            System.out.println("endselect");
            // A city column with no named selection stops the reload and leaves provinceIndex
            // unchanged.
            PickerItem citiesItem=owner.cityPicker.getSelectedItem();
            if ((citiesItem==null)||(citiesItem.getName()==null)||(citiesItem.getName().equals(""))){
                return;
            }
            // addList is AddressPickerData's shared cityItems. After the "any" row is prepended, column
            // row 1 matches cityNames.get(0).
            ArrayList addList = this.data.loadCities(owner.citiesByProvince, (String) data.getProvinces().get(id));
            // prepend an "any" (不限) entry unless the province itself is "any"
            if(!"\u4e0d\u9650".equals(text)) addList.add(0, new PickerItem(-1, "\u4e0d\u9650"));
            // setData receives the shared cityItems list itself, with the any row now at index 0,
            // which setDefault(0) then selects.
            owner.cityPicker.setData(addList);
            owner.cityPicker.setDefault(0);
            int total = Integer.valueOf(owner.provincePicker.getListSize());
            if (id>total){
                owner.provincePicker.setDefault(total-1);
            }
        }
        owner.provinceIndex = id;

    }

    ProvinceChangeListener(SimpleAddressPicker picker, AddressPickerData data) {
        owner = picker;
        this.data = data;
    }

    @Override
    public void selecting(int id, String text) {

    }
}
