package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

/**
 * The prize-received page's button: back to where the prize was taken.
 */
class GoBackListener implements View.OnClickListener {
    final PrizeCompleteAct owner;

    GoBackListener(PrizeCompleteAct owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
