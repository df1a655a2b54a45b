/*
 * Receives the pick as varargs; AddressCityPickerDialog passes the province name and then the city
 * name.
 */
package com.jalrovan.mumu.third.address;

public interface CityPickedCallback {
    void onPicked(String... addrs);
}
