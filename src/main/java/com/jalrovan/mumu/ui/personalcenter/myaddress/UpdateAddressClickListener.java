/*
 * Click handler for saving an edited address. It validates the activity's form data and, only when
 * it is valid, sends it through the center module's updateAddressAlt, with an
 * UpdateAddressCallback receiving the reply.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * updateAddress点击事件
 */
class UpdateAddressClickListener implements View.OnClickListener {


    final UpdateAddressActivity updateAddressActivity;

    UpdateAddressClickListener(UpdateAddressActivity updateAddressActivity) {
        this.updateAddressActivity = updateAddressActivity;
    }

    @Override
    public void onClick(View view) {
        if (updateAddressActivity.validateAddress(updateAddressActivity.formView.getData())){
            ModuleHub.getCenterModule().updateAddressAlt(new UpdateAddressCallback(this), updateAddressActivity.formView.getData());
        }
    }
}
