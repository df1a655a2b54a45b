package com.jalrovan.mumu.ui.date;

import com.jalrovan.mumu.bean.net.Response;

/**
 * The other person's avatar loaded: {@link SelfAvatarCallback} for the other side.
 */
class TargetAvatarCallback extends SelfAvatarCallback {
    TargetAvatarCallback(NotifyMapActivity activity, Response places) {
        super(activity, places, false);
    }
}
