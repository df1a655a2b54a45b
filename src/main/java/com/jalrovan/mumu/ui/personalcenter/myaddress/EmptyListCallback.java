/*
 * Delayed task queued by AddressListCallback once a non-empty address list has been set on the
 * adapter. When it runs, it shows the content child and makes the list view visible.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.TaskCallback;

/**
 * 延迟显示地址列表
 */
class EmptyListCallback implements TaskCallback {


    final AddressListCallback addressListCallback;

    EmptyListCallback(AddressListCallback addressListCallback) {
        this.addressListCallback = addressListCallback;
    }

    @Override
    public void execute() {
        addressListCallback.selectAddressFragment.stateLayout.showChild(R.id.addressContent);
        addressListCallback.selectAddressFragment.addressList.setVisibility(View.VISIBLE);
    }
}
