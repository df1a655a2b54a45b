package com.jalrovan.mumu.third.address;

/**
 * Gets the picked province and city from AddressCityPickerDialog; the address form names the hook
 * onAddressPicked.
 */
public interface AddressPickerCallback extends CityPickedCallback {
    void onAddressPicked(String... addr);

    default void onPicked(String... addrs) {
        onAddressPicked(addrs);
    }
}
