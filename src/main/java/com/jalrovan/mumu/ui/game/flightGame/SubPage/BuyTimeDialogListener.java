/*
 * Button listener that opens the shared HomeBuyTimeDialog in the activity hosting the callback's
 * row view; UserItemInviteCallback attaches it to the purchase button of its first failure dialog.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.support.v4.app.FragmentActivity;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.OnButtonClickListener;

class BuyTimeDialogListener implements OnButtonClickListener {
    final UserItemInviteCallback callback;

    BuyTimeDialogListener(UserItemInviteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick() {
        // The cast requires the row view's context to be a FragmentActivity.
        HomeBuyTimeDialog.getInstance().showIn((FragmentActivity) callback.itemView.getContext());
    }
}
