/*
 * Opens the user info screen from UsersBindPhone, which posts this task two seconds after a phone
 * number is bound.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class PhoneBindDelayTask implements Runnable {

    final UsersBindPhone owner;

    PhoneBindDelayTask(UsersBindPhone usersBindPhone) {
        this.owner = usersBindPhone;
    }

    @Override
    public void run() {
        ActivityNavigator.openUsersInfo(this.owner);

    }

}
