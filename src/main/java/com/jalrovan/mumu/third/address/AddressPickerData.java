/*
 * Process-wide singleton that turns Province and District lists into PickerItem lists for the
 * scroll columns, keeping a parallel list of codes for each. loadProvinces and loadCities clear
 * and refill their own lists and return the same list object every time. A caller holding an
 * earlier result therefore sees it change on the next load. Row i of a returned item list lines up
 * with index i of provinceNames or cityNames, which hold codes, not names.
 */
package com.jalrovan.mumu.third.address;

import com.jalrovan.mumu.third.picker.PickerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressPickerData {
    /**
     * getInstance creates this lazily, with no synchronization.
     */
    public static AddressPickerData instance;
    private ArrayList<PickerItem> provinceItems = new ArrayList<PickerItem>();
    private ArrayList<PickerItem> cityItems = new ArrayList<PickerItem>();
    private ArrayList<PickerItem> pickerItems = new ArrayList<PickerItem>();
    public ArrayList provinceNames = new ArrayList();
    public ArrayList cityNames = new ArrayList();
    public ArrayList countyNames = new ArrayList();

    private AddressPickerData() {
    }

    public static AddressPickerData getInstance() {
        if (instance == null) {
            instance = new AddressPickerData();
        }
        return instance;
    }

    public ArrayList getProvinces() {
        return this.provinceNames;
    }

    /**
     * Each item gets id 0 and the province name, and the province code goes into provinceNames at
     * the same index.
     */
    public ArrayList loadProvinces(List provinces) {
        if (this.provinceNames.size() > 0) {
            this.provinceNames.clear();
        }
        if (this.provinceItems.size() > 0) {
            this.provinceItems.clear();
        }
        for (int j = 0; j < provinces.size(); j++) {
            this.provinceItems.add(new PickerItem(0, ((Province) provinces.get(j)).getName()));
            this.provinceNames.add(((Province) provinces.get(j)).getCode());
        }

        return this.provinceItems;
    }

    /**
     * provinceName is used as the key into citiesByProvince, and callers pass a province code from
     * getProvinces. The map is expected to hold a District list for that key.
     */
    public ArrayList loadCities(Map citiesByProvince, String provinceName) {
        if (this.cityNames.size() > 0) {
            this.cityNames.clear();
        }
        if (this.cityItems.size() > 0) {
            this.cityItems.clear();
        }

        List items = new ArrayList();
        items = (List) citiesByProvince.get(provinceName);

        System.out.println("city--->" + items.toString());
        for (int j = 0; j < items.size(); j++) {
            this.cityItems.add(new PickerItem(0, ((District) items.get(j)).getName()));
            this.cityNames.add(((District) items.get(j)).getCode());
        }
        return this.cityItems;
    }
}
