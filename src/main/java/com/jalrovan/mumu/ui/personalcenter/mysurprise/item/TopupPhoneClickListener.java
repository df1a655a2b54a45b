/*
 * Click handler that opens the phone-entry screen for the owning top-up row's surprise id,
 * launched from that row's context.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class TopupPhoneClickListener implements View.OnClickListener {
    final TopupItemView owner;

    TopupPhoneClickListener(TopupItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openCowryPhoneWrite(owner.getContext(), owner.surpriseId);
    }
}
