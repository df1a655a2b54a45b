package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 * A tap on the tip hides it at once.
 */
class TipClickListener implements View.OnClickListener {
    final CustomStatusTipView tipView;

    TipClickListener(CustomStatusTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void onClick(View v) {
        tipView.hideTip();
    }
}
