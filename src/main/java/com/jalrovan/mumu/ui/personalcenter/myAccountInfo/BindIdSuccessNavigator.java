/*
 * Runs when UsersBindID schedules it, 1500 ms after a successful account bind, and opens
 * UsersSetAct from the binding activity.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Intent;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.myset.UsersSetAct;

class BindIdSuccessNavigator implements TaskCallback {
    final UsersBindID owner;

    BindIdSuccessNavigator(UsersBindID usersBindID) {
        this.owner = usersBindID;
    }

    @Override
    public void execute() {
        Intent intent = new Intent();
        intent.setClass(this.owner, UsersSetAct.class);
        this.owner.startActivity(intent);
    }

}
