package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.view.View;

/**
 * 结束: leaves the guide here, closing its screens.
 */
class EndClickListener implements View.OnClickListener {
    final PalHeightActivity owner;

    EndClickListener(PalHeightActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.guideManager.finishGuide();
        owner.finishAll();
    }
}
