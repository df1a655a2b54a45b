/*
 * Shows notice dialogs for session problems. Both public methods only pass their message to
 * showDialog.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;

public class LoginDialogs {
    private void showDialog(Context context, String message) {
        AlertDialogView dialog = new AlertDialogView(this, context);
        // The confirm button gets a DialogConfirmListener that holds this dialog, so the listener
        // can dismiss it and then navigate.
        dialog.title("提示").message(message).positiveButton("确定", new DialogConfirmListener(this, dialog, context));
        dialog.setCancelable(false);
        dialog.setWindowSize(0.85, 0.35);
        dialog.display();
    }

    public void showLoginElsewhere(Context context) {
        showDialog(context, "您的账号在另一台设备登录！");
    }

    public void showInvalidAccount(Context context) {
        showDialog(context, "账号无效，请重新登录。");
    }

}
