/*
 * Request parameters for adding an address, built as a map from an AddressInfo with act set to 1;
 * the update map uses 2 and the delete map uses 3.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.module.center.address.AddressInfo;

import java.util.HashMap;

class AddressAddParams extends HashMap {
    final CenterManager owner;

    AddressAddParams(CenterManager outer, AddressInfo addressInfo) {
        super();
        owner = outer;
        put("act", Integer.valueOf(1));
        put("phone", addressInfo.getPhone());
        put("province", addressInfo.getProvince());
        put("city", addressInfo.getCity());
        put("username", addressInfo.getUsername());
        put("address", addressInfo.getAddress());
    }
}
