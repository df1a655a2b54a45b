package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.view.View;

/**
 * 结束: leaves the guide here, closing its screens.
 */
class InterestEndClickListener implements View.OnClickListener {
    final PalInterestActivity owner;

    InterestEndClickListener(PalInterestActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.guideManager.finishGuide();
        owner.finishAll();
    }
}
