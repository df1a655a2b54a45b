package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.view.View;

/**
 * The title's back: a step back in the guide, or out of the setting.
 */
class InterestBackClickListener implements View.OnClickListener {
    final PalInterestActivity owner;

    InterestBackClickListener(PalInterestActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.exitGuide();
    }
}
