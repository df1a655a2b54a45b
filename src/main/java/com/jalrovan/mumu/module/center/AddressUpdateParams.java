/*
 * Request parameters for editing an existing address: act 2, the addrid taken from the
 * AddressInfo, and the same contact and location fields the add map sends.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.module.center.address.AddressInfo;

import java.util.HashMap;

class AddressUpdateParams extends HashMap {
    final CenterManager owner;

    AddressUpdateParams(CenterManager outer, AddressInfo addressInfo) {
        super();
        owner = outer;
        put("act", Integer.valueOf(2));
        put("addrid", Long.valueOf(addressInfo.getAddrId()));
        put("phone", addressInfo.getPhone());
        put("province", addressInfo.getProvince());
        put("city", addressInfo.getCity());
        put("username", addressInfo.getUsername());
        put("address", addressInfo.getAddress());
    }
}
