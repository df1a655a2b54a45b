package com.jalrovan.mumu.ui.dynamic;

/**
 * Older other notices come back, after those shown.
 */
class MoreOtherMessageLoadCallback extends MessageLoadCallback {
    MoreOtherMessageLoadCallback(NewDynamicMessageActivity activity) {
        super(activity, true, false);
    }
}
