/*
 * Runnable that opens the photo-authentication dialog on the app's current context with a stored
 * certify level, handed to the event bus by the message notifier.
 */
package com.jalrovan.mumu.module.command;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.ui.personalcenter.myInfo.AuthenticateDialog;

class CertifyTask implements Runnable {
    private final int certifyLevel;
    final MessageNotifier owner;


    CertifyTask(MessageNotifier owner, int certifyLevel) {
        this.owner = owner;
        this.certifyLevel = certifyLevel;
    }

    @Override
    public void run() {
        AuthenticateDialog.showPhotoAuth(App.currentContext, certifyLevel, null);
    }
}
