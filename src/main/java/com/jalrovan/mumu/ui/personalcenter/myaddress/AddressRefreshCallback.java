/*
 * Handles the list reload made in onResume. On success it swaps the adapter's data without
 * changing the state layout; on failure it switches to the failure child.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.address.AddressList;

/**
 * 在onResume时加载完成后的回调
 */
class AddressRefreshCallback implements ResultListener {
    final MyAddressMgrActivity activity;

    AddressRefreshCallback(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            AddressList addressList = (AddressList) response.getData();
            activity.adapter.setList(addressList.getAddresses());
        } else {
            activity.stateLayout.showChild(R.id.statusFail);
        }
    }
}
