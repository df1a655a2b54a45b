package com.jalrovan.mumu.ui.dynamic;

/**
 * The first of the other notices (puzzles solved) come back.
 */
class OtherMessageLoadCallback extends MessageLoadCallback {
    OtherMessageLoadCallback(NewDynamicMessageActivity activity) {
        super(activity, false, false);
    }
}
