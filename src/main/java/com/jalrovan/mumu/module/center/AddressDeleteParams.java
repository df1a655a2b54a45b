/*
 * Request parameters for deleting one address: act 3 plus the address id boxed as a Long.
 */
package com.jalrovan.mumu.module.center;

import java.util.HashMap;

class AddressDeleteParams extends HashMap {
    final CenterManager owner;

    AddressDeleteParams(CenterManager outer, long addrId) {
        super();
        owner = outer;
        put("act", Integer.valueOf(3));
        put("addrid", Long.valueOf(addrId));
    }
}
