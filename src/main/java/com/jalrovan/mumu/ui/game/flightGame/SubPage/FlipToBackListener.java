/*
 * Easing listener that finishes a flip to the back: when the easing's elapsed time equals its
 * total, it hides the animator's front view and shows its back view.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.view.View;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

class FlipToBackListener implements BaseEasingMethod.EasingListener {
    final CardFlipAnimator flipper;

    FlipToBackListener(CardFlipAnimator flipper) {
        this.flipper = flipper;
    }

    @Override
    public void on(float time, float value, float a, float d, float total) {
        // Exact float equality, so the switch happens only on the step where time reaches total.
        if (time == total) {
            flipper.frontView.setVisibility(View.INVISIBLE);
            flipper.backView.setVisibility(View.VISIBLE);
        }
    }
}
