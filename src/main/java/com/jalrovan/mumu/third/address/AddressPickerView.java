/*
 * Contract for a picker that inflates its own columns into a host view on attach, so attach must
 * come before getProvince or getCity.
 */
package com.jalrovan.mumu.third.address;

import android.content.Context;
import android.view.View;

public interface AddressPickerView {
    public void attach(View baseView, Context context);

    public String getProvince();
    public String getCity();
}
