/*
 * Sets the static LevelUpDialog.isShowing flag back to false whenever an attached dialog is
 * dismissed.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.DialogInterface;

class LevelUpDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        LevelUpDialog.isShowing = false;
    }
}
