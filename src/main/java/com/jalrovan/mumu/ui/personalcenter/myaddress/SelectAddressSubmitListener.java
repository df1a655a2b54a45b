/*
 * Title-bar submit action of the select list. It sends the chosen address as the order address, or
 * asks the user to pick one.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.address.AddressInfo;

/**
 * 选择地址提交
 */
class SelectAddressSubmitListener implements View.OnClickListener {
    final SelectAddressFragment fragment;

    SelectAddressSubmitListener(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // -1 means no row was clicked. Otherwise, the selected row's AddressInfo id and the
        // fragment's addressId go to setOrderAddress.
        if (fragment.adapter.selectedPosition != -1) {
            ModuleHub.getCenterModule().setOrderAddress(new SubmitAddressCallback(this), fragment.addressId, ((AddressInfo) fragment.adapter.getItem(fragment.adapter.selectedPosition)).getId());
        } else {
            ToastUtils.showText("请选择地址");
        }
    }

}
