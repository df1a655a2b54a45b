/*
 * Receives the pick as varargs; ProvincesPickerDialog passes the province name and then the city
 * name.
 */
package com.jalrovan.mumu.third.address;

public interface ProvincePickCallback {
    void onPicked(String... addrs);
}
