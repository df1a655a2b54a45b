package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;

/**
 * Sends a code to the bound phone and opens the screen that checks it, which counts down to the
 * next code at once.
 */
class ChangeButtonListener implements View.OnClickListener {
    final PhoneBindMainAct owner;

    ChangeButtonListener(PhoneBindMainAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DataManager.getAccountManager().sendPhoneRegCode(owner.phoneNum, null);
        owner.startActivity(new Intent(owner, PhoneUpdateAct.class).putExtra("shieldPhone", owner.maskedPhone));
    }
}
