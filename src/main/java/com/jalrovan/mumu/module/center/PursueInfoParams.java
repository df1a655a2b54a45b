/*
 * Request body for loadPursueInfo: the page as cur, a fixed page size of 30 as ps, and the current
 * latitude and longitude from LocationMgr.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.HashMap;

@SuppressWarnings("serial")
class PursueInfoParams extends HashMap {
    final CenterManager center;

    PursueInfoParams(CenterManager center, int page) {
        this.center = center;
        put("cur", page);
        put("ps", 30);
        put("lat", LocationMgr.getInstance().getLocation().latitude);
        put("lng", LocationMgr.getInstance().getLocation().longitude);
    }

}
