/*
 * Click handler for the save button when adding an address. It validates the activity's form data,
 * and only if validation passes does it send that data to the center module, with an
 * AddAddressCallback receiving the reply.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 *增加地址
 */
class AddAddressSaveListener implements View.OnClickListener {


    final UpdateAddressActivity updateAddressActivity;

    AddAddressSaveListener(UpdateAddressActivity updateAddressActivity) {
        this.updateAddressActivity = updateAddressActivity;
    }

    @Override
    public void onClick(View view) {
        if (updateAddressActivity.validateAddress(updateAddressActivity.formView.getData())){
            ModuleHub.getCenterModule().addAddress(new AddAddressCallback(this), updateAddressActivity.formView.getData());
        }
    }
}
