package com.jalrovan.mumu.ui.date;

import com.jalrovan.mumu.bean.net.Response;

/**
 * The other person's avatar loaded: {@link LocationMapMyAvatarCallback} for the other side.
 */
class LocationMapHimAvatarCallback extends LocationMapMyAvatarCallback {
    LocationMapHimAvatarCallback(LocationMapActivity activity, Response places) {
        super(activity, places, false);
    }
}
