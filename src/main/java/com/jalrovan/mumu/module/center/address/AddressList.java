/*
 * Parses the "addr" array of a JSON string into a list of AddressInfo objects, using the base
 * class's getBaseDataList helper, and exposes that list unchanged.
 */
package com.jalrovan.mumu.module.center.address;

import com.jalrovan.mumu.bean.net.JsonBean;

import java.util.List;

public class AddressList extends JsonBean {
    private List<AddressInfo> addresses;

    public List<AddressInfo> getAddresses() {
        return this.addresses;
    }

    @Override
    public void parseJson(String json) {
        this.addresses = getBaseDataList(getJsonObject(json).optJSONArray("addr"), AddressInfo.class);
    }
}
