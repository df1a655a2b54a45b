package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.view.KeyEvent;
import android.view.View;

/**
 * The title's back: as the back key, out of the second list first.
 */
class HeightBackClickListener implements View.OnClickListener {
    final PalHeightActivity owner;

    HeightBackClickListener(PalHeightActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onKeyUp(KeyEvent.KEYCODE_BACK, null);
    }
}
