/*
 * A delayed task that makes IDAuthenticateNowAct query the verification result again.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.share.TaskCallback;

class ActivityResultRetry implements TaskCallback {
    final IDAuthenticateNowAct owner;

    ActivityResultRetry(IDAuthenticateNowAct owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.retry();
    }
}
