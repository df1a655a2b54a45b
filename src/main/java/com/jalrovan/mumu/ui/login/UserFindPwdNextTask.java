/*
 * Opens UserNewPwdAct, passing the activity's current phone and code as the "phone" and "code"
 * extras; both fields are read when run executes, not when the task is created.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;

class UserFindPwdNextTask implements Runnable {
    final UserFindPwdAct activity;

    UserFindPwdNextTask(UserFindPwdAct act) {
        this.activity = act;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(this.activity, UserNewPwdAct.class);
        intent.putExtra("phone", this.activity.phone);
        intent.putExtra("code", this.activity.code);
        this.activity.startActivity(intent);
    }
}
