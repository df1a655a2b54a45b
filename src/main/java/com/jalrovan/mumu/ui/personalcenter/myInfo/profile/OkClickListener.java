/*
 * Closes the invitation notice through DialogHelper.dismiss when its button is tapped; the clicked
 * view is not used.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

class OkClickListener implements View.OnClickListener {
    final InviteAcceptCallback outer;

    OkClickListener(InviteAcceptCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismiss();
    }
}
