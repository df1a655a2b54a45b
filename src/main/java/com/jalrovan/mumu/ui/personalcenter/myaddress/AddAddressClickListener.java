/*
 * Click handler on the manager screen's empty-list text. It opens the new-address page through
 * ActivityNavigator.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 添加地址监听器
 */
class AddAddressClickListener implements View.OnClickListener {
    final MyAddressMgrActivity activity;

    AddAddressClickListener(MyAddressMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openNewAddress(activity);
    }
}
