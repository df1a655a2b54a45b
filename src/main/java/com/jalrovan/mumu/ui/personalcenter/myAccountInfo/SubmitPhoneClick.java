package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * Sends the number typed as the one the prize tops up.
 */
class SubmitPhoneClick implements View.OnClickListener {
    final PrizePhoneWrite owner;

    SubmitPhoneClick(PrizePhoneWrite owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.savedPhone = owner.phoneInput.getText().toString();
        ModuleHub.getCenterModule().setRechargePhone(owner, owner.prizeId, owner.savedPhone);
    }
}
