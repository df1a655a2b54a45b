package com.jalrovan.mumu.third.address;

/**
 * Gets the picked province and city from AddressCityPickerDialog; the profile names the hook
 * onAddressPicked.
 */
public interface OnAddressPickListener extends CityPickedCallback {
    void onAddressPicked(String... addrs);

    default void onPicked(String... addrs) {
        onAddressPicked(addrs);
    }
}
