package com.jalrovan.mumu.ui.date;

/**
 * The other person's avatar loaded: {@link DateNavMyAvatarCallback} for the other side.
 */
class DateNavHimAvatarCallback extends DateNavMyAvatarCallback {
    DateNavHimAvatarCallback(DateNavigationActivity activity) {
        super(activity, false);
    }
}
