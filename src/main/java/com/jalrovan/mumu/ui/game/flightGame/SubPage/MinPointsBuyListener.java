/*
 * Opens the shared purchase dialog from the buy button of the dialog shown for error code 5006.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogAction;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

class MinPointsBuyListener implements DialogAction{
    final InviteResultCallback parent;

    MinPointsBuyListener(final InviteResultCallback parent){
        this.parent = parent;
    }

    @Override
    public void onAction(){
        HomeBuyTimeDialog dg = HomeBuyTimeDialog.getInstance();

        // parent.parent is the FlightMemberView. Its context must be a FragmentActivity for the
        // dialog to be shown.
        dg.showIn((FragmentActivity) parent.parent.getContext());
    }
}
