/*
 * Delayed task scheduled by AddressLoadCallback that switches the manager screen's state layout to
 * the address content.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.TaskCallback;

/**
 * 显示内容回调
 */
class ShowContentTask implements TaskCallback {
    final AddressLoadCallback parent;

    ShowContentTask(AddressLoadCallback loadCallback) {
        parent = loadCallback;
    }

    @Override
    public void execute() {
        parent.activity.stateLayout.showChild(R.id.addressContent);
    }
}
