/*
 * Reads a long from the "addrid" key of a JSON string; optLong gives 0 if the key is absent or not
 * numeric.
 */
package com.jalrovan.mumu.module.center.address;

import com.jalrovan.mumu.bean.net.JsonBean;

public class AddressId extends JsonBean {
    long addressId;

    public long getAddressId() {
        return this.addressId;
    }

    @Override
    public void parseJson(String json) {
        this.addressId = getJsonObject(json).optLong("addrid");
    }
}
