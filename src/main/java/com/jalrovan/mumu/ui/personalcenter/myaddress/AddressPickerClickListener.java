/*
 * Click handler on the form's area row. It opens the city picker dialog with the form as callback,
 * so a pick lands in onAddressPicked.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.view.View;

import com.jalrovan.mumu.third.address.AddressCityPickerDialog;

/**
 * 地址选择监听器
 */
class AddressPickerClickListener implements View.OnClickListener {
    final AddressFormView formView;

    AddressPickerClickListener(AddressFormView formView) {
        this.formView = formView;
    }

    @Override
    public void onClick(View v) {
        AddressCityPickerDialog.show(formView.getContext(), formView);
    }
}
