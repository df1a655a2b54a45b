package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

/**
 * After a round: a tap sets the board up for another.
 */
class StartClickListener implements View.OnClickListener {
    private final PlayPuzzleActivity activity;

    StartClickListener(PlayPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetGame();
    }
}
