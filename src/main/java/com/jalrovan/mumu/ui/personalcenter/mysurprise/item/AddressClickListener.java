/*
 * Click handler that opens the address-selection screen for the owning logistics row's surprise
 * id, launched from that row's context.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class AddressClickListener implements View.OnClickListener {
    final LogisticsItemView owner;

    AddressClickListener(LogisticsItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openAddressSelect(owner.getContext(), owner.surpriseId);
    }
}
