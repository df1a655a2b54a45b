package com.jalrovan.mumu.ui.dynamic;

/**
 * Older notices about my comments come back, after those shown.
 */
class MoreMessageLoadCallback extends MessageLoadCallback {
    MoreMessageLoadCallback(NewDynamicMessageActivity activity) {
        super(activity, true, true);
    }
}
