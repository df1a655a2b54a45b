/*
 * Opens the user info screen from UsersBindPhone, which posts this task three seconds after the
 * phone number is unbound.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class PhoneUnbindDelayTask implements Runnable {

    final UsersBindPhone owner;

    PhoneUnbindDelayTask(UsersBindPhone usersBindPhone) {
        this.owner = usersBindPhone;
    }

    @Override
    public void run() {
        ActivityNavigator.openUsersInfo(this.owner);
    }
}
