package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * After the "bound" tip: the account screen, which shows the new phone.
 */
class BindSuccessRunnable implements Runnable {
    final PhoneBindAct owner;

    BindSuccessRunnable(PhoneBindAct owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityNavigator.openUsersInfo(owner);
        owner.finish();
    }
}
