/*
 * Closes the given level-up dialog when the attached view is clicked and does nothing else.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.view.View;

class LevelUpDismissClickListener implements View.OnClickListener {

    final LevelUpDialog dialog;

    LevelUpDismissClickListener(LevelUpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
