/*
 * A delayed poll step that calls retry on IDAuthenticateNowAct, increasing attemptCount before the
 * next query.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import com.jalrovan.mumu.share.TaskCallback;

class StatusRetry implements TaskCallback {
    final IDAuthenticateNowAct owner;

    StatusRetry(IDAuthenticateNowAct owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.retry();
    }
}
