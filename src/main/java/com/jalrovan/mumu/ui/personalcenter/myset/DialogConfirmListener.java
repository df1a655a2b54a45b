/*
 * Handles the confirm button of the dialogs built by LoginDialogs. It closes the dialog on every
 * click. It then opens UserNewNavAct through ActivityNavigator.openClearTask, but only while
 * App.appState is AS_Run.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class DialogConfirmListener implements View.OnClickListener {
    final LoginDialogs dialogs;
    private final Context context;
    private final AlertDialogView dialog;

    DialogConfirmListener(LoginDialogs dialogs, AlertDialogView dialog, Context context) {
        this.dialogs = dialogs;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View arg0) {
        // The dialog is dismissed first, so it closes whether or not the navigation below runs.
        dialog.dismissDialog();
        if (App.appState == AppState.AS_Run)
            ActivityNavigator.openClearTask(context, UserNewNavAct.class);
    }
}
