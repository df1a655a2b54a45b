package com.jalrovan.mumu.module.baseui;

/**
 * Hides the tip view once its display time is over.
 */
class AutoHideRunnable implements Runnable {
    final CustomStatusTipView tipView;

    AutoHideRunnable(CustomStatusTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public void run() {
        tipView.hideTip();
    }
}
