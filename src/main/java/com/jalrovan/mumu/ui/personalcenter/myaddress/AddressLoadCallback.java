/*
 * Handles the first address-list load on the manager screen. On success it fills the adapter and,
 * after 500 ms, switches the state layout to the content; on failure it shows the failure child.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.address.AddressList;
import com.jalrovan.mumu.share.DelayUtil;

/**
 * 获取地址列表的回调
 */
class AddressLoadCallback implements ResultListener {
    final MyAddressMgrActivity activity;

    AddressLoadCallback(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            AddressList addressList = (AddressList) response.getData();
            // Fills the list at once. The content child becomes visible only when the delayed task
            // runs, so the loading child stays up for half a second.
            activity.adapter.setList(addressList.getAddresses());
            //显示内容
            DelayUtil.runDelayed(new ShowContentTask(this), 500);
        } else {
            activity.stateLayout.showChild(R.id.statusFail);
        }
    }
}
