/*
 * Opens the shared purchase dialog when the player picks "buy" in the dialog shown for error code
 * 5005. It reaches the FlightMemberView through the invite result callback.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogAction;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

class InsufficientPointsBuyListener implements DialogAction{
    final InviteResultCallback parent;

    InsufficientPointsBuyListener(final InviteResultCallback parent){
        this.parent = parent;
    }

    @Override
    public void onAction(){
        HomeBuyTimeDialog dg = HomeBuyTimeDialog.getInstance();

        // parent.parent is the FlightMemberView. Its context must be a FragmentActivity, or this
        // cast throws.
        dg.showIn((FragmentActivity) parent.parent.getContext());
    }
}
